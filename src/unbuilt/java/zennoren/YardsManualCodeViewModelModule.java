/*
 * Declares two injection modules that register YardsManualCodeViewModel for the Hilt view-model
 * lookup. One adds its class name to the key set. The other binds it into the ViewModel map under
 * that same string, so the key set and the map agree.
 */
package zennoren;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel;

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

@OriginatingElement(topLevelClass = YardsManualCodeViewModel.class)
public final class YardsManualCodeViewModelModule {
  @ModuleAnnotation
  @IncludesAnnotation(ViewModelKeyBuilder.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the StringKey on bind and the key-set provider's literal, or the set and map
      // entries no longer pair up.
      return "com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel";
    }
  }

  @ModuleAnnotation
  @IncludesAnnotation(ViewModelBindsBuilder.class)
  public abstract static class ViewModelBindsModule {
    /**
     * Has no body; the declaration alone exposes the concrete view model as a ViewModel map entry.
     */
    @BindsAnnotation
    @IntoMap
    @StringKey("com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(YardsManualCodeViewModel vm);
  }
}
