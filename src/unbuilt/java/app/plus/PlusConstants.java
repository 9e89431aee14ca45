package app.plus;

import l.NonNull;

/**
 * Constant keys for the Plus manage-apps action and its preselected filter extra.
 */
@rg.a_2
public interface PlusConstants {
  @NonNull
  @rg.a_2
  String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";
  @rg.a_2
  int FILTER_MODE = 2;
  @NonNull
  @rg.a_2
  String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
}
