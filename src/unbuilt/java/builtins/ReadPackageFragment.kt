/*
 * Reads a version header and parses the rest of the stream with an extension registry only when
 * that version is compatible. Otherwise it returns null beside the version, and the stream is
 * closed in both cases.
 */
package builtins

import java.io.InputStream
import ot0.f_2
import xq0.q0_2

fun InputStream.readPackageFragment(): q0_2<ht0.a_2.m_2?, BuiltInsBinaryVersion> {
    use {
        val version = BuiltInsBinaryVersion.read(this)
        return if (version.isCompatible) {
            val registry = f_2.d()
            it0.b_2.a(registry)
            q0_2(
                ht0.a_2.m_2.X(this, registry),
                version
            )
        } else {
            return q0_2(null, version)
        }
    }

}
