/*
 * Extension functions convert identifiers between snake_case and camelCase, and build a getter
 * name by capitalizing the first character.
 */
package app.naming

private val underscorePattern = "_[a-zA-Z]".toRegex()

/**
 * The lookbehind skips a leading capital, so "userId" becomes "user_Id", then "user_id" after
 * lowercasing.
 */
private val capitalBoundaryPattern = "(?<=[a-zA-Z])[A-Z]".toRegex()

fun String.toCamelCase(): String {
    val replacedString = underscorePattern.replace(this) {
        it.value.replace("_", "").uppercase()
    }
    return replacedString
}

fun String.toSnakeCase(): String {
    val replacedString = capitalBoundaryPattern.replace(this) {
        "_" + it.value
    }.lowercase()
    return replacedString
}

fun String.toGetterName(): String {
    // An empty receiver throws, because index 0 does not exist.
    val upperCase = this[0].toString().uppercase()
    return "get" + upperCase + substring(1)
}
