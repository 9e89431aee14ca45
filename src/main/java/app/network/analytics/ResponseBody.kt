package app.network.analytics

import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import okhttp3.RequestBody
import java.io.IOException

/**
 * Returns the body parsed as a [JSONObject], or null if parsing fails.
 */
fun RequestBody.toJsonObject(): JSONObject? = try {
    // The body is written into a fresh buffer and read back as text before parsing.
    val buffer = Buffer()
    writeTo(buffer)
    JSONObject(buffer.readUtf8())
} catch (e: JSONException) {
    // Text that is not a JSON object yields null instead of throwing.
    null
} catch (e: IOException) {
    // A read failure also yields null, so callers handle only one failure shape.
    null
}
