/*
 * Display data for one checkout policy: a title plus approval flags.
 */
package checkout

import app.texts.AnnotatedTextViewData

data class MidaZoCheckoutPolicyViewData(
    val title: AnnotatedTextViewData,
    val requiresApproval: Boolean,
    val isApproved: Boolean,
)
