/*
 * Registers the driving-ranges view model with Hilt in two modules. One adds its class name to the
 * view-model key set in the activity-retained component. The other binds the view model itself
 * into a string-keyed ViewModel map in the view-model component. Both use the same class-name
 * string, which DrivingRangesViewModelKeySetProvider also returns.
 */
package app.di.drivingranges;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.gps.drivingranges.SetDrivingRangesViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SetDrivingRangesViewModel.class
)
public final class DrivingRangesViewModelModule {
  /**
   * Adds the view model's class name to the Hilt view model key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DrivingRangesClassNameProvider {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String drivingRangesClassName() {
      // Kept identical to the StringKey on bindFactory so that the key-set entry and the map entry
      // name the same view model.
      return "com.evsara.admin.presentation.ui.gps.drivingranges.SetDrivingRangesViewModel";
    }
  }

  /**
   * Binds the view model into the Hilt view model map under its class name.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class DrivingRangesFactoryBinding {
    @Binds
    @IntoMap
    @StringKey("com.evsara.admin.presentation.ui.gps.drivingranges.SetDrivingRangesViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindFactory(SetDrivingRangesViewModel viewModel);
  }
}
