package app.version;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class PackageVersionKt {
  public static final Number getVersionCompat(final PackageInfo packageInfo) {
    return getVersionCode(packageInfo);
  }

  public static final Number getVersionCode(final PackageInfo packageInfo) {
    // The long version code is only available from API 28 on.
    return Build.VERSION.SDK_INT >= 28 ? (Number) Long.valueOf(packageInfo.getLongVersionCode())
        : Integer.valueOf(packageInfo.versionCode);
  }
}
