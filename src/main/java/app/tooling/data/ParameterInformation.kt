/*
 * Holds one parameter's name, value and boolean flags; value and inlineClass may be null.
 */
package app.tooling.data

@ToolingDataApi
data class ParameterInformation(
    val name: String,
    val value: Any?,
    val fromDefault: Boolean,
    val static: Boolean,
    val compared: Boolean,
    val inlineClass: String?,
    val stable: Boolean
)
