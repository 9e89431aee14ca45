/*
 * Converts between Base64 text and UTF-8 strings: mapPrimary decodes Base64 into a string, and
 * mapSecondary encodes a string as Base64.
 */
package app.core

import java.util.Base64
import javax.inject.Inject

class Base64Codec @Inject constructor() : TextMapper {

    override fun mapPrimary(value: String): String {
        return String(Base64.getDecoder().decode(value), Charsets.UTF_8)
    }

    override fun mapSecondary(value: String): String {
        return Base64.getEncoder().encodeToString(value.toByteArray(Charsets.UTF_8))
    }
}
