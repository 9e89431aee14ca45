/*
 * Registers FeedCallToActionViewModel through two nested modules. ViewModelClassNameProvider puts
 * the class's full name into a string set marked HiltViewModelMap.KeySet, and
 * ViewModelBindingModule binds the view model as a ViewModel in a map under a string key. The set
 * string and the map key must be the same text and match the real class name, or the two
 * registrations refer to different view models.
 */
package feed.cta.di;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.feed.cta.FeedCallToActionViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import inject.components.BindingModuleType;
import inject.components.ClassNameModuleType;
import inject.core.BindsAnnotation;
import inject.core.ModuleAnnotation;
import inject.core.ProvidesMethod;
import inject.install.IncludesAnnotation;
import inject.multibind.IntoMapMarker;
import inject.multibind.IntoSetMarker;
import inject.multibind.StringMapKey;
import inject.origin.OriginClass;

@OriginClass(
        topLevelClass = FeedCallToActionViewModel.class
)
public final class FeedCallToActionViewModelModule {
    @ModuleAnnotation
    @IncludesAnnotation(ClassNameModuleType.class)
    public static final class ViewModelClassNameProvider {
        /**
         * Adds one element to the KeySet string set; editing this literal alone puts it out of
         * step with the map key below.
         */
        @ProvidesMethod
        @IntoSetMarker
        @HiltViewModelMap.KeySet
        public static String getClassName() {
            return "com.evsara.admin.presentation.ui.feed.cta.FeedCallToActionViewModel";
        }
    }

    @ModuleAnnotation
    @IncludesAnnotation(BindingModuleType.class)
    public abstract static class ViewModelBindingModule {
        /**
         * Abstract binding with no body: it places the FeedCallToActionViewModel in the map under
         * the key string, exposed under the ViewModel type.
         */
        @BindsAnnotation
        @IntoMapMarker
        @StringMapKey("com.evsara.admin.presentation.ui.feed.cta.FeedCallToActionViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(FeedCallToActionViewModel viewModel);
    }
}
