package app.network.analytics

import mw0.l_2
import org.json.JSONException
import org.json.JSONObject
import net.jalvovia.e0_2
import java.io.IOException

/**
 * Returns the body parsed as a [JSONObject], or null if parsing fails.
 */
fun e0_2.toJsonObject(): JSONObject? = try {
    // The body is written into a fresh buffer and read back as text before parsing.
    val buffer = l_2(0)
    r(buffer)
    JSONObject(buffer.u3())
} catch (e: JSONException) {
    // Text that is not a JSON object yields null instead of throwing.
    null
} catch (e: IOException) {
    // A read failure also yields null, so callers handle only one failure shape.
    null
}
