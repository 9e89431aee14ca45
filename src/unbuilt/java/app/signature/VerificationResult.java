package app.signature;

import annotation.NotNull;
import lint.UseResult;
import nullness.NullAllowed;

/** Class to store results from package signature verification. */
@UseResult
public class VerificationResult {
  public final String packageName;
  public final boolean passed;
  @NullAllowed
  public final String errorMessage;
  @NullAllowed
  public final Throwable cause;

  public VerificationResult(
      String packageName, int uid, boolean passed, @NullAllowed String errorMessage,
      @NullAllowed Throwable cause) {
    this.packageName = packageName;
    this.passed = passed;
    this.errorMessage = errorMessage;
    this.cause = cause;
  }

  @NotNull
  public static VerificationResult failure(
      @NotNull String packageName, @NotNull String errorMessage, @NullAllowed Throwable cause) {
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
      String message = "PackageVerificationRslt: ".concat(String.valueOf(errorMessage));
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
