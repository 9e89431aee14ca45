/*
 * Converts a string to a Uri with the AndroidX toUri extension, ignoring the options.
 */
package app.map

import android.net.Uri
import androidx.core.net.toUri
import gc.m_2

internal class StringMapper : Mapper<String, Uri> {
  override fun map(data: String, options: m_2): Uri = data.toUri()
}
