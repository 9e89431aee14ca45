package app.tooling.data

/**
 * Source location and the hash of the embedded source information.
 */
@ToolingDataApi
data class SourceLocation(
    val lineNumber: Int,
    val offset: Int,
    val length: Int,
    val sourceFile: String?,
    val packageHash: Int,
)
