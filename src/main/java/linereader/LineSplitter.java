package linereader;

import java.io.IOException;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import androidx.annotation.Keep;

@Keep
public abstract class LineSplitter {
    /**
     * Holds the part of a line not yet terminated, kept across process calls.
     */
    public StringBuilder buffer = new StringBuilder();
    /**
     * Set only when a '\r' was the last character of a chunk, so a '\n' at the start of the next
     * chunk must join it.
     */
    public boolean sawCarriageReturn;

    /**
     * Process additional characters from the stream. When a line separator is found the contents of
     * the line and the line separator itself are passed to the abstract {@link #onLine} method.
     *
     * @param cbuf Character buffer
     * @param off Offset of first character in buffer
     * @param len Number of valid characters in buffer
     */
    public void process(char[] cbuf, int off, int len) throws IOException {
        int pos = off;

        /*
         * Skip a leftover '\n', if necessary. (sawCarriageReturn remembers if we've seen a lone '\r').
         */
        if (sawCarriageReturn && len > 0 && emitLine(cbuf[pos] == '\n')) {
            pos++;
        }

        int start = pos;
        int end = off + len;

        while (pos < end) {
            switch (cbuf[pos]) {
                case '\r':
                    buffer.append(cbuf, start, pos - start);
                    sawCarriageReturn = true;
                    pos++;

                    // The line is emitted here whatever follows, but only a '\n' is consumed. If
                    // '\r' ends the chunk, emission waits for the next call.
                    if (pos < end && emitLine(cbuf[pos] == '\n')) {
                        pos++;
                    }

                    start = pos;
                    break;

                case '\n':
                    buffer.append(cbuf, start, pos - start);
                    emitLine(true);
                    start = ++pos;
                    break;

                default:
                    pos++;
                    break;
            }
        }
        // The unterminated tail stays buffered until a later separator or flush.
        buffer.append(cbuf, start, end - start);
    }

    /**
     * Called when the end of the stream has been reached to push any remaining buffered data. If the
     * stream ends in a line terminator, an extra empty line will not be created.
     */
    public void flush() throws IOException {
        // Text without a separator, or a pending '\r', produces one last line. An empty buffer
        // produces none.
        if (sawCarriageReturn || buffer.length() > 0) {
            emitLine(false);
        }
    }

    @CanIgnoreReturnValue
    public final boolean emitLine(boolean sawNewline) throws IOException {
        String separator = sawCarriageReturn
                ? (sawNewline ? "\r\n" : "\r")
                : (sawNewline ? "\n" : "");

        onLine(buffer.toString(), separator);
        buffer = new StringBuilder();
        sawCarriageReturn = false;
        return sawNewline;
    }

    public abstract void onLine(String line, String separator) throws IOException;
}
