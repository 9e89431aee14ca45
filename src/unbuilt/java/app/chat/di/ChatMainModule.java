/*
 * Registers ChatMainViewModel with Hilt's view-model lookup in two parts. ChatMainKeyModule adds
 * the class name to the HiltViewModelMap.KeySet set in RetainedComponent. ChatMainBindingModule
 * binds the view model into a HiltViewModelMap map of ViewModel, under that same string, in
 * ViewModelScopedComponent.
 */
package app.chat.di;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.chat.main.ChatMainViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.core.BindsAnnotation;
import di.core.ModuleAnnotation;
import di.core.ProviderMethodAnnotation;
import di.installation.IncludesAnnotation;

@di.codegen.OriginatingType(topLevelClass = ChatMainViewModel.class)
public final class ChatMainModule {

    @ModuleAnnotation
    @IncludesAnnotation(di.components.RetainedComponent.class)
    public static final class ChatMainKeyModule {

        @ProviderMethodAnnotation
        @di.multibinding.SetEntry
        @HiltViewModelMap.KeySet
        public static String viewModelKey() {
            return "com.evsara.admin.presentation.ui.chat.main.ChatMainViewModel";
        }
    }

    @ModuleAnnotation
    @IncludesAnnotation(di.components.ViewModelScopedComponent.class)
    public abstract static class ChatMainBindingModule {

        /**
         * This map key repeats viewModelKey() and ChatMainKeySetFactory's key. All three are
         * written out separately, so renaming the view model means editing each of them.
         */
        @BindsAnnotation
        @di.multibinding.MapEntry
        @di.multibinding.StringMapKey("com.evsara.admin.presentation.ui.chat.main.ChatMainViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(final ChatMainViewModel viewModel);
    }

}
