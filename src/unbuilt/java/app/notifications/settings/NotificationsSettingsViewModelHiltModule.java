/*
 * Registers NotificationsSettingsViewModel with Hilt's view model lookup through two nested
 * modules. One binds the view model into a string-keyed map of ViewModel, and the other adds the
 * same string to a key set, so the two strings must stay identical for the lookup to pair them.
 */
package app.notifications.settings;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingElementAnnotation;

import com.evsara.admin.presentation.ui.account.notifications.NotificationsSettingsViewModel;

import components.RetainedComponent;
import components.ViewModelScopeComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.IncludesAnnotation;

import modules.BindsAnnotation;
import modules.ModuleAnnotation;
import modules.ProvidesAnnotation;

import multibindings.IntoMapAnnotation;
import multibindings.IntoSetAnnotation;
import multibindings.StringKeyAnnotation;

@OriginatingElementAnnotation(
        topLevelClass = NotificationsSettingsViewModel.class
)
public final class NotificationsSettingsViewModelHiltModule {
    @ModuleAnnotation
    @IncludesAnnotation(
            ViewModelScopeComponent.class
    )
    public abstract static class ViewModelBindingModule {
        /**
         * The map key is the view model's fully qualified class name; renaming or moving the class
         * means updating this key and the one below.
         */
        @BindsAnnotation
        @IntoMapAnnotation
        @StringKeyAnnotation("com.evsara.admin.presentation.ui.account.notifications.NotificationsSettingsViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(NotificationsSettingsViewModel notificationsSettingsViewModel);
    }

    @ModuleAnnotation
    @IncludesAnnotation(
            RetainedComponent.class
    )
    public static final class ViewModelKeyModule {
        @ProvidesAnnotation
        @IntoSetAnnotation
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "com.evsara.admin.presentation.ui.account.notifications.NotificationsSettingsViewModel";
        }
    }
}
