/*
 * Defines the two outcomes that handling an incoming deep link can publish.
 */
package app.branch

import app.action.ActionItem

interface DeepLinkResult {
    data class Failure(val message: String) : DeepLinkResult
    data class Success(
        val map: Map<String, Any>,
        val data: ActionItem?,
    ) : DeepLinkResult
}
