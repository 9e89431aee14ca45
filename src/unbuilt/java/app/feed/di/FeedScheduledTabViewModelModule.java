/*
 * Registers FeedScheduledTabViewModel with Hilt's view-model lookup. FeedScheduledKeyModule places
 * the class name into the HiltViewModelMap.KeySet set in RetainedComponent.
 * FeedScheduledBindingModule binds the view model as a ViewModel into a HiltViewModelMap map,
 * keyed by that same string, in ViewModelScopedComponent.
 */
package app.feed.di;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.core.BindsAnnotation;
import di.core.ModuleAnnotation;
import di.core.ProviderMethodAnnotation;
import di.installation.IncludesAnnotation;

@di.codegen.OriginatingType(topLevelClass = FeedScheduledTabViewModel.class)
public final class FeedScheduledTabViewModelModule {

    @ModuleAnnotation
    @IncludesAnnotation(di.components.RetainedComponent.class)
    public static final class FeedScheduledKeyModule {

        @ProviderMethodAnnotation
        @di.multibinding.SetEntry
        @HiltViewModelMap.KeySet
        public static String viewModelKey() {
            return "com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel";
        }
    }

    @ModuleAnnotation
    @IncludesAnnotation(di.components.ViewModelScopedComponent.class)
    public abstract static class FeedScheduledBindingModule {

        /**
         * The map key repeats viewModelKey() and FeedScheduledKeySetFactory's key. Each is a
         * separate literal, so renaming the view model requires editing all three.
         */
        @BindsAnnotation
        @di.multibinding.MapEntry
        @di.multibinding.StringMapKey("com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(final FeedScheduledTabViewModel viewModel);
    }

}
