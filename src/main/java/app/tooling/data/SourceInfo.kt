/*
 * Holds a line number with an optional source file name.
 */
package app.tooling.data

class SourceInfo(val lineNumber: Int, val sourceFile: String? = null)
