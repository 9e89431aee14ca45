/*
 * Supplies the fully qualified class name of the driving-ranges view model as an entry in Hilt's
 * view-model key set. get() returns key(), which returns the static viewModelKey(). create() hands
 * out one shared instance held by InstanceHolder.
 */
package app.di.drivingranges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class DrivingRangesViewModelKeySetProvider implements Factory {
  public DrivingRangesViewModelKeySetProvider() {
  }

  public String key() {
    return viewModelKey();
  }

  public static String viewModelKey() {
    // The literal is never null, so checkNotNullFromProvides returns it as is. It is the same
    // string that the module in this package uses as its map key and key-set entry.
    return Preconditions.checkNotNullFromProvides("com.evsara.admin.presentation.ui.gps.drivingranges.SetDrivingRangesViewModel");
  }

  @Override
  public Object get( ) {
    return key();
  }

  public DrivingRangesViewModelKeySetProvider(int i) {
  }

  public static DrivingRangesViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded, through the int-argument constructor, whose
     * body is empty like the no-argument one.
     */
    public static final DrivingRangesViewModelKeySetProvider INSTANCE = new DrivingRangesViewModelKeySetProvider(0);

    public static DrivingRangesViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
