package app.signature;

import android.content.Context;
import android.util.Log;

import annotation.ForTesting;
import androidx.annotation.Nullable;
import annotation.NotNull;
import com.google.android.gms.common.zzae;
import com.google.errorprone.annotations.RestrictedInheritance;
import internal.Checks;
import internal.InternalApi;
import lint.UseResult;
import sdk.SdkApi;

/** Verifies package signatures against the known certificates. */
@RestrictedInheritance(allowedOnPath = ".*javatests.*/com/google/android/gms/common/.*", explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.", link = "go/gmscore-restrictedinheritance")
@UseResult
@SdkApi
@InternalApi
public class PackageSignatureVerifier {
  @Nullable
  public static Settings cacheInstance;

  public static synchronized Settings getHelper(Context context) {
    if (cacheInstance == null) {
      cacheInstance = new Settings(context);
    }
    return cacheInstance;
  }

  @ForTesting
  @Nullable
  public static volatile CachedVerification resultCache;

  /**
   * Verifies the signature of a package, caching the last successful result.
   *
   * @param context Application context.
   * @param packageName Package name to verify.
   */
  @NotNull
  @SdkApi
  @InternalApi
  public VerificationResult verifyPackage(@NotNull Context context, @NotNull String packageName) {
    boolean isPlayStoreInstalled = GetScoreOverParUseCase.isPlayStoreInstalled(context);
    getHelper(context);

    if (!CertificateUtil.isInitialized()) {
      throw new zzae();
    }
    CachedVerification cache = resultCache;
    String combinedKey = String.valueOf(packageName).concat(isPlayStoreInstalled ? "-1" : "-0");
    if (cache != null && cache.key.equals(combinedKey)) {
      return cache.result;
    } else {
      getHelper(context);
      LookupResult lookupResult =
          CertificateUtil.lookupCertificate(
              packageName,
              isPlayStoreInstalled,
              false,
              false,
              false);
      if (lookupResult.success) {
        CachedVerification localCache =
            new CachedVerification(combinedKey,
                VerificationResult.success(packageName, lookupResult.uid));
        resultCache = localCache;
        return localCache.result;
      } else {
        Checks.checkFailure(lookupResult.errorMessage);
        return VerificationResult.failure(
            packageName, lookupResult.errorMessage, lookupResult.cause);
      }
    }
  }

  /**
   * Verifies the package and, if that raises a {@link SecurityException}, verifies it once more.
   * The result of the second attempt is returned; a passing second attempt is logged.
   *
   * @param context Application context.
   * @param packageName Package name to verify.
   */
  @NotNull
  @SdkApi
  @InternalApi
  public VerificationResult verifyPackageWithRetry(@NotNull Context context,
      @NotNull String packageName) {
    try {
      final VerificationResult result = verifyPackage(context, packageName);
      result.throwIfFailed();
      return result;
    } catch (SecurityException securityException) {
      final VerificationResult result = verifyPackage(context, packageName);
      if (!result.isPassed()) {
        return result;
      }
      Log.e(
          "PkgSignatureVerifier",
          "Got flaky result during package signature verification",
          securityException);
      return result;
    }
  }
}
