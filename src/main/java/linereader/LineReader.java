package linereader;

import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import androidx.annotation.Keep;
import javax.annotation.CheckForNull;

/**
 * Facility to read text from a character stream on a line-by-line basis.
 *
 * <p> Reading commences at the beginning of the stream, and whenever its {@link #readLine} method is
 * invoked a line of text is returned. </p>
 */
@Keep
public final class LineReader {
  public final Readable source;
  @CheckForNull
  public final Reader reader;
  /**
   * Holds 2048 chars, and charArray is its backing array, so both read paths fill the same storage
   * from index 0.
   */
  public final CharBuffer charBuffer = CharBuffer.allocate(0x800);
  public final char[] charArray = charBuffer.array();
  public final Queue<String> lines = new ArrayDeque<>();
  public final LineSplitter splitter = new LineSplitter() {
    @Override
    public void onLine(String line, String lineSeparator) {
      lines.add(line);
    }
  };

  public LineReader(Readable source) {
    this.source = Objects.requireNonNull(source);
    // A Reader fills the array directly. Any other Readable goes through the CharBuffer.
    this.reader = (source instanceof Reader) ? (Reader) source : null;
  }

  /**
   * Reads a line of text. A line is considered to be terminated by any one of a line feed
   * ('\n'), a carriage return ('\r'), a carriage return immediately followed by a line feed,
   * or the end of the stream.
   *
   * @return A String containing the contents of the line not including any line-termination
   * characters, or {@code null} if the end of the stream has been reached.
   * @throws IOException if an I/O Error occurs.
   */
  @CanIgnoreReturnValue @CheckForNull public String readLine() throws IOException {
    String line;

    // Keeps reading chunks until at least one line is queued. One chunk may queue several lines.
    while ((line = lines.peek()) == null) {
      charBuffer.clear();
      int read = (reader != null)
          ? reader.read(charArray, 0, charArray.length)
          : source.read(charBuffer);

      // At end of stream, flush queues any unterminated last line. After that, poll returns null
      // once the queue is empty.
      if (read == -1) {
        splitter.flush();
        break;
      }
      splitter.process(charArray, 0, read);
    }
    return lines.poll();
  }
}
