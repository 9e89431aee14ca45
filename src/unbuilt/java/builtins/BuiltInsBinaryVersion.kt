/*
 * Holds a list of built-ins binary version numbers, together with a fixed current version and a
 * reader that parses a version from a stream.
 */
package builtins

import java.io.DataInputStream
import java.io.InputStream

class BuiltInsBinaryVersion(vararg numbers: Int) : jt0.a_2(*numbers){

    /**
     * The result comes from the inherited f, called with CURRENT.
     */
    val isCompatible: Boolean
    get() = this.f(BuiltInsBinaryVersion.CURRENT)

    companion object {
        @JvmField
        val CURRENT = BuiltInsBinaryVersion(1, 0, 7)
        @JvmField
        val INSTANCE = BuiltInsBinaryVersion()

        // Reads a count followed by that many version numbers.
        fun read(stream: InputStream): BuiltInsBinaryVersion {
            val dataInput = DataInputStream(stream)
            val mapper : (Int) -> Int = { _ -> dataInput.readInt() }
            // Ints read 3, 1, 0, 7 give BuiltInsBinaryVersion(1, 0, 7), and a count of zero or
            // less gives no numbers.
            val mapTo = (1..dataInput.readInt()).map(mapper)
            return BuiltInsBinaryVersion(*mapTo.toIntArray())
        }
    }
}
