/*
 * Wraps android.util.AtomicFile so callers can read whole files as bytes or text and write through
 * a stream. Each write opens a stream with startWrite and commits it with finishWrite only after
 * the write succeeds.
 */
package app.util

import android.util.AtomicFile
import java.io.FileOutputStream
import java.nio.charset.Charset

fun write(file: AtomicFile, block: (FileOutputStream) -> Unit) {
    val stream = file.startWrite()

    try {
        block(stream)
    } catch (throwable: Throwable) {
        // failWrite abandons the partial stream so the earlier file contents stay in place, and
        // the original throwable is then rethrown unchanged.
        file.failWrite(stream)

        throw throwable
    }

    file.finishWrite(stream)
}

/**
 * Reads the entire file into memory before decoding, using UTF-8 unless another charset is given.
 */
fun readText(file: AtomicFile, charset: Charset = Charsets.UTF_8): String {
    val bytes = file.readFully()
    return String(bytes, charset)
}

fun writeText(file: AtomicFile, text: String, charset: Charset = Charsets.UTF_8) {
    val bytes = text.toByteArray(charset)

    writeBytes(file, bytes)
}

fun readBytes(file: AtomicFile): ByteArray {
    return file.readFully()
}

fun writeBytes(file: AtomicFile, bytes: ByteArray) {
    val stream = file.startWrite()

    try {
        stream.write(bytes)
    } catch (throwable: Throwable) {
        file.failWrite(stream)

        throw throwable
    }

    file.finishWrite(stream)
}
