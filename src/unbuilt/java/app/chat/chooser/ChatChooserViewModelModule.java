/*
 * Registers ChatChooserViewModel with Hilt's view model lookup through two nested modules. The
 * binder places the view model into the HiltViewModelMap under its class name. The key provider
 * adds the same class name to the HiltViewModelMap.KeySet. Both strings have to match each other
 * and the key returned by ChatChooserViewModelKeySetProvider.
 */
package app.chat.chooser;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserViewModel;

import codegen.OriginatingElement;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.IncludesAnnotation;

import bindings.BindsAnnotation;
import bindings.ModuleAnnotation;
import bindings.ProvidesAnnotation;

import components.ViewModelBindingModule;
import components.ViewModelKeyModule;

import multibindings.BindsIntoMapAnnotation;
import multibindings.ProvidesIntoMapAnnotation;
import multibindings.StringKeyAnnotation;

@OriginatingElement(topLevelClass = ChatChooserViewModel.class)
public final class ChatChooserViewModelModule {
    @ModuleAnnotation
    @IncludesAnnotation(ViewModelBindingModule.class)
    public abstract static class ChatChooserViewModelBinder {
        /**
         * There is no body; the annotations alone declare the binding. The parameter names the
         * concrete view model, and the ViewModel return type is the map's value type.
         */
        @BindsAnnotation
        @BindsIntoMapAnnotation
        @StringKeyAnnotation("com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(
            ChatChooserViewModel viewModel);
    }

    @ModuleAnnotation
    @IncludesAnnotation(ViewModelKeyModule.class)
    public static final class ChatChooserViewModelKeyProvider {
        @ProvidesAnnotation
        @ProvidesIntoMapAnnotation
        @HiltViewModelMap.KeySet
        public static String viewModelKey() {
            return "com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserViewModel";
        }
    }
}
