/*
 * Shared constants: an intent action string, an extra key string, and an int filter mode value.
 */
package app.plus;

import androidx.annotation.NonNull;

public interface PlusConstants {
  @NonNull
  String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";
  int FILTER_MODE = 2;
  @NonNull
  String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
}
