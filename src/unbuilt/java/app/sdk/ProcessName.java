/*
 * Lazily finds the current process name and caches it in static fields. On API 28 and up it asks
 * Application.getProcessName. On older versions it reads the first line of /proc/<pid>/cmdline for
 * the cached pid. If the read fails, null is stored, so the lookup runs again on the next call.
 */
package app.sdk;

import android.app.Application;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import nullness.MaybeNull;

/**
 * Utility that provides a stable way to get process name.
 */
@KeepForSdk
public class ProcessName {

  /**
   * Zero means the pid has not been fetched yet; it is filled once from Process.myPid.
   */
  public static int cachedPid;
  public static @MaybeNull String processName;

  @Nullable
  @KeepForSdk
  public static String getProcessName() {
    // A non-null cached name is returned at once; only null triggers a lookup.
    if (processName == null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        processName = Application.getProcessName();
      } else {
        if (cachedPid == 0) {
          cachedPid = Process.myPid();
        }
        String name = null;
        // A file path is built only for a positive pid; otherwise the name stays null.
        if (cachedPid > 0) {
          BufferedReader cmdlineReader = null;
          try {
            String cmdlinePath = "/proc/" + cachedPid + "/cmdline";
            // Opening the file is a disk read, so it is allowed for this call only.
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
            // The inner finally restores the previous thread policy even if opening throws, so the
            // relaxed policy covers only the open.
            try {
              cmdlineReader = new BufferedReader(new FileReader(cmdlinePath));
            } finally {
              StrictMode.setThreadPolicy(policy);
            }
            // trim strips leading and trailing characters at or below space, which includes NUL
            // bytes.
            name = Preconditions.checkNotNull(cmdlineReader.readLine()).trim();
          } catch (IOException e) {
            // Ignored.
          } finally {
            // Runs after both success and IOException, so the reader is closed on either path.
            IoUtils.close(cmdlineReader);
          }
        }
        processName = name;
      }
    }
    return processName;
  }
}
