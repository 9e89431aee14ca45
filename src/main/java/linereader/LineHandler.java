package linereader;

import java.io.IOException;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import androidx.annotation.Keep;

/**
 * A callback for lines of text; {@link #getResult} returns the result of the handling.
 */
@Keep
public interface LineHandler<T> {
  /**
   * Handles one line of input.
   *
   * @param line Line read from the input.
   */
  @CanIgnoreReturnValue boolean accept(String line) throws IOException;

  /**
   * Returns the result of handling the lines.
   */
  T getResult();
}
