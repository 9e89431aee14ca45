package app.sdk;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import com.google.android.gms.common.annotation.KeepForSdk;

import compat.BuildCodenames;

/**
 * Checks for API level related restrictions.
 */
@KeepForSdk
public final class ApiLevels {

  /**
   * Returns whether we are running on OS that is at least VanillaIceCream. Note that this
   * includes all higher releases.
   */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE, codename = "VanillaIceCream")
  @KeepForSdk
  public static boolean isAtLeastVanillaIceCream() {
    // The codename check alone would not be enough, so a release below UpsideDownCake is excluded
    // first and short-circuits the codename lookup.
    if (!isAtLeastUpsideDownCake()) {
      return false;
    }
    return BuildCodenames.isVanillaIceCream();
  }

  /**
   * Returns whether we are running on OS that is at least UpsideDownCake.
   * Note that this includes all higher releases.
   */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU, codename = "UpsideDownCake")
  @KeepForSdk
  public static boolean isAtLeastUpsideDownCake() {
    // The codename is only consulted once the API level is at least 33, so earlier releases always
    // return false here.
    if (!isAtLeastApi33()) {
      return false;
    }
    return BuildCodenames.isUpsideDownCake();
  }

  /** Returns whether we are running on OS that is at least API 33. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
  @KeepForSdk
  public static boolean isAtLeastApi33() {
    // A plain SDK_INT comparison with no codename, so preview builds still reporting 32 return
    // false.
    return Build.VERSION.SDK_INT >= 33;
  }

  /** Returns whether we are running on OS that is at least API 32. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S_V2)
  @KeepForSdk
  public static boolean isAtLeastApi32() {
    return Build.VERSION.SDK_INT >= 32;
  }

  /** Returns whether we are running on OS that is at least API 31. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
  @KeepForSdk
  public static boolean isAtLeastApi31() {
    return Build.VERSION.SDK_INT >= 31;
  }

  /** Returns whether we are running on OS that is at least API 30. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
  @KeepForSdk
  public static boolean isAtLeastApi30() {
    return Build.VERSION.SDK_INT >= 30;
  }

  /** Returns whether we are running on OS that is at least API 29. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
  @KeepForSdk
  public static boolean isAtLeastApi29() {
    return Build.VERSION.SDK_INT >= 29;
  }

  /** Returns whether we are running on OS that is at least API 28. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
  @KeepForSdk
  public static boolean isAtLeastApi28() {
    return Build.VERSION.SDK_INT >= 28;
  }

  /** Returns whether we are running on OS that is at least API 26. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
  @KeepForSdk
  public static boolean isAtLeastApi26() {
    // Always true, so callers treat API 26 and every lower level as available on any device
    // running this code.
    return true;
  }

  /** Returns whether we are running on OS that is at least API 24. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N)
  @KeepForSdk
  public static boolean isAtLeastApi24() {
    // Always true; see the API 26 check for the same rule.
    return true;
  }

  /** Returns whether we are running on OS that is at least API 23. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.M)
  @KeepForSdk
  public static boolean isAtLeastApi23() {
    return true;
  }

  /** Returns whether we are running on OS that is at least API 22. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP_MR1)
  @KeepForSdk
  public static boolean isAtLeastApi22() {
    return true;
  }

  /** Returns whether we are running on OS that is at least API 21. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
  @KeepForSdk
  public static boolean isAtLeastApi21() {
    return true;
  }

  /** Returns whether we are running on OS that is at least API 20. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT_WATCH)
  @KeepForSdk
  public static boolean isAtLeastApi20() {
    return true;
  }

  /** Returns whether we are running on an OS that is at least API 19. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT)
  @KeepForSdk
  public static boolean isAtLeastApi19() {
    return true;
  }

  /** Returns whether we are running on an OS that is at least API 18. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  @KeepForSdk
  public static boolean isAtLeastApi18() {
    return true;
  }

  /** Returns whether we are running on an OS that is at least API 17. */
  @ChecksSdkIntAtLeast(api = 17)
  @KeepForSdk
  public static boolean isAtLeastApi17() {
    return true;
  }
  
  /** Returns whether we are running on an OS that is at least API 16. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN)
  @KeepForSdk
  public static boolean isAtLeastApi16() {
    return true;
  }

  /** Returns whether we are running on an OS that is at least API 15. */
  @ChecksSdkIntAtLeast(api = 15)
  @KeepForSdk
  public static boolean isAtLeastApi15() {
    return true;
  }

  /** Returns whether we are running on an OS that is at least API 14. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  @KeepForSdk
  public static boolean isAtLeastApi14() {
    return true;
  }

  /** Returns whether we are running on an OS that is at least API 12. */
  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB_MR1)
  @KeepForSdk
  public static boolean isAtLeastApi12() {
    return true;
  }

  /** Returns whether we are running on an OS that is at least API 11. */
  @ChecksSdkIntAtLeast(api = 11)
  @KeepForSdk
  public static boolean isAtLeastApi11() {
    // Every check from API 11 to 26 returns a constant true, so adding a runtime comparison here
    // would change no caller's branch.
    return true;
  }  
}
