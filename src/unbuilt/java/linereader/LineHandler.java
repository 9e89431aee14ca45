package linereader;

import java.io.IOException;

import checks.Checked;
import kotlin.PublishedApi;
import kotlin.annotation.Retention;

/**
 * A callback for lines of text; {@link #getResult} returns the result of the handling.
 */
@Keep
@PublishedApi
@Retention
public interface LineHandler<T> {
  /**
   * Handles one line of input.
   *
   * @param line Line read from the input.
   */
  @Checked boolean accept(String line) throws IOException;

  /**
   * Returns the result of handling the lines.
   */
  @Settings T getResult();
}
