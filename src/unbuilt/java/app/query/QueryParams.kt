/*
 * Bundles a flag registry, an optional tag and a policy into one value.
 */
package app.query

import request.FlagRegistry
import request.Policy

data class QueryParams(
	val request: FlagRegistry,
	val tag: String?,
	val policy: Policy
) : Round()
