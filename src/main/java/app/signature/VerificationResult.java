/*
 * Immutable outcome of a package signature check, built through success or failure; throwIfFailed
 * turns a failed result into a SecurityException.
 */
package app.signature;

import org.jetbrains.annotations.NotNull;
import com.google.errorprone.annotations.CheckReturnValue;
import org.jetbrains.annotations.Nullable;

/** Class to store results from package signature verification. */
@CheckReturnValue
public class VerificationResult {
  public final String packageName;
  public final boolean passed;
  @Nullable
  public final String errorMessage;
  @Nullable
  public final Throwable cause;

  public VerificationResult(
      String packageName, int uid, boolean passed, @Nullable String errorMessage,
      @Nullable Throwable cause) {
    this.packageName = packageName;
    this.passed = passed;
    this.errorMessage = errorMessage;
    this.cause = cause;
  }

  /**
   * Always has passed false; the message is required and the cause may be null.
   */
  @NotNull
  public static VerificationResult failure(
      @NotNull String packageName, @NotNull String errorMessage, @Nullable Throwable cause) {
    return new VerificationResult(
        packageName,
        1,
        /* passed= */ false,
        errorMessage,
        cause);
  }

  @NotNull
  public static VerificationResult success(@NotNull String packageName, int uid) {
    return new VerificationResult(
        packageName,
        uid,
        /* passed= */ true,
        /* errorMessage= */ null,
        /* cause= */ null);
  }

  public final void throwIfFailed() {
    if (!passed) {
      // String.valueOf keeps a null message printable, so with errorMessage "bad key" the text is
      // "PackageVerificationRslt: bad key", and with null it ends in "null".
      String message = "PackageVerificationRslt: ".concat(String.valueOf(errorMessage));
      // The cause is chained only when present, so the stack trace of the underlying failure stays
      // attached.
      if (cause != null) {
        throw new SecurityException(message, cause);
      } else {
        throw new SecurityException(message);
      }
    }
  }

  public final boolean isPassed() {
    return passed;
  }
}
