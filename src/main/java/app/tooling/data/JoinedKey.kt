/*
 * Pairs two values of any type into one key.
 */
package app.tooling.data

@ToolingDataApi
data class JoinedKey(
    val left: Any?,
    val right: Any?
)
