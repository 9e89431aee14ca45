/*
 * Static facade over file helpers: every method passes its arguments unchanged to FileTextOps or
 * FileOpsBase and returns that result, so behavior and error handling live in those classes. Text
 * encoding, reading and writing go to FileTextOps, while path and deletion helpers go to
 * FileOpsBase. The class also extends FileOpsBase, passing 0 to its constructor.
 */
package io.files;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import annotations.NeverNull;

public final class FileUtilsKt extends FileOpsBase {
    public FileUtilsKt() {
        super(0);
    }

    public static CharsetEncoder newEncoder(@NeverNull Charset charset) {
        return FileTextOps.newEncoder(charset);
    }

    @NeverNull
    public static ByteBuffer allocateBuffer(int capacity, @NeverNull CharsetEncoder encoder) {
        return FileTextOps.allocateBuffer(capacity, encoder);
    }

    /**
     * IOException from the delegate passes straight through to the caller.
     */
    public static void writeText(@NeverNull OutputStream outputStream, @NeverNull String text, @NeverNull Charset charset) throws IOException {
        FileTextOps.writeText(outputStream, text, charset);
    }

    /**
     * The mask and marker values are forwarded untouched; their meaning is defined by FileTextOps.
     */
    public static String readTextDefault(File file, Charset charset, int mask, Object marker) {
        return FileTextOps.readTextDefault(file, charset, mask, marker);
    }

    public static boolean deleteRecursively(@NeverNull File file) {
        return FileOpsBase.deleteRecursively(file);
    }

    @NeverNull
    public static String extension(@NeverNull File file) {
        return FileOpsBase.extension(file);
    }

    @NeverNull
    public static String nameWithoutExtension(@NeverNull File file) {
        return FileOpsBase.nameWithoutExtension(file);
    }

    @NeverNull
    public static File resolveChild(@NeverNull File file, @NeverNull String relative) {
        return FileOpsBase.resolveChild(file, relative);
    }
}
