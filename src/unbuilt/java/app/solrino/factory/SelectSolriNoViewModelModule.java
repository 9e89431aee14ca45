/*
 * Registers SelectSolriNoViewModel with Hilt through two nested modules. One binds the view model
 * into the ViewModel map of the view-model component under its class-name key. The other adds the
 * same name to the key set in the activity-retained component.
 */
package app.solrino.factory;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.gps.selectdrivingrange.SelectSolriNoViewModel;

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
    topLevelClass = SelectSolriNoViewModel.class
)
public final class SelectSolriNoViewModelModule {
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("com.evsara.admin.presentation.ui.gps.selectdrivingrange.SelectSolriNoViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SelectSolriNoViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class ViewModelKeyProvider {
    @HiltViewModelMap.KeySet
    @Provides
    @IntoSet
    public static String provideKey() {
      // Must stay identical to the StringKey on bindViewModel, or the key set and the map entry no
      // longer pair up.
      return "com.evsara.admin.presentation.ui.gps.selectdrivingrange.SelectSolriNoViewModel";
    }
  }
}
