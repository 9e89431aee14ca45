/*
 * Converts between Android Uri values, local files and strings.
 */
package app.net.uri

import android.net.Uri
import java.io.File

fun uriToFile(uri: Uri): File {
    // Only file-scheme Uris map to a local path. Any other scheme throws IllegalArgumentException.
    require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
    return File(requireNotNull(uri.path) { "Uri path is null: $uri" })
}

fun fileToUri(file: File): Uri {
    return Uri.fromFile(file)
}

fun parseUri(uri: String): Uri {
    return Uri.parse(uri)
}
