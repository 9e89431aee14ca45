/*
 * Registers AddChatMemberViewModel through two nested modules. ViewModelClassNameProvider adds the
 * class's full name to a string set marked HiltViewModelMap.KeySet, and ViewModelBindingModule
 * binds the view model as a ViewModel in a map under a string key. The set string and the map key
 * must stay identical, and must match the view model's real class name, for the two entries to
 * refer to the same view model.
 */
package chat.addmember.di;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.chat.addmember.AddChatMemberViewModel;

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
        topLevelClass = AddChatMemberViewModel.class
)
public final class AddChatMemberViewModelModule {
    @ModuleAnnotation
    @IncludesAnnotation(ClassNameModuleType.class)
    public static final class ViewModelClassNameProvider {
        /**
         * Contributes one element to the KeySet string set; changing this literal without changing
         * the map key below leaves the two registrations out of step.
         */
        @ProvidesMethod
        @IntoSetMarker
        @HiltViewModelMap.KeySet
        public static String getClassName() {
            return "com.evsara.admin.presentation.ui.chat.addmember.AddChatMemberViewModel";
        }
    }

    @ModuleAnnotation
    @IncludesAnnotation(BindingModuleType.class)
    public abstract static class ViewModelBindingModule {
        /**
         * Abstract binding with no body: it maps the key string to the AddChatMemberViewModel
         * instance, exposed under the ViewModel type.
         */
        @BindsAnnotation
        @IntoMapMarker
        @StringMapKey("com.evsara.admin.presentation.ui.chat.addmember.AddChatMemberViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AddChatMemberViewModel viewModel);
    }
}
