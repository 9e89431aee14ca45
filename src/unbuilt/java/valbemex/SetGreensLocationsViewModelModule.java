/*
 * Declares two injection modules that register SetGreensLocationsViewModel with the Hilt
 * view-model lookup. One adds the class name to the key set. The other binds the view model into a
 * map of ViewModel under that same string, so the name links the set entry to the map entry.
 */
package valbemex;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.gps.greens.SetGreensLocationsViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import injection.BindsAnnotation;
import injection.ModuleAnnotation;
import injection.Provides;
import install.IncludesAnnotation;
import codegen.OriginatingElement;
import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;
import components.ViewModelKeyBuilder;
import components.ViewModelBindsBuilder;

@OriginatingElement(topLevelClass = SetGreensLocationsViewModel.class)
public final class SetGreensLocationsViewModelModule {
  @ModuleAnnotation
  @IncludesAnnotation(ViewModelKeyBuilder.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay equal to the StringKey on bind and to the key-set provider's literal; otherwise
      // the set entry and the map entry name different keys.
      return "com.evsara.admin.presentation.ui.gps.greens.SetGreensLocationsViewModel";
    }
  }

  @ModuleAnnotation
  @IncludesAnnotation(ViewModelBindsBuilder.class)
  public abstract static class ViewModelBindsModule {
    /**
     * Abstract with no body: the declaration alone tells the injector to expose the concrete view
     * model as a ViewModel map value.
     */
    @BindsAnnotation
    @IntoMap
    @StringKey("com.evsara.admin.presentation.ui.gps.greens.SetGreensLocationsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(SetGreensLocationsViewModel vm);
  }
}
