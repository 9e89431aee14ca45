/*
 * Registers the main view model with Hilt through two nested modules. ViewModelClassNameModule
 * adds the class name to the key set, and ViewModelBindingModule binds the view model into the
 * view-model map under the same name. Renaming or moving the view model class means editing both
 * literals here and the one passed to keyOf in BrasaVioMainKeySetFactory.
 */
package app.brasavio.di;

import androidx.lifecycle.ViewModel;

import app.inject.BindsAnnotation;
import app.inject.ModuleAnnotation;
import app.inject.ProvidesKeyAnnotation;

import app.inject.annotations.IncludesAnnotation;

import app.inject.codegen.OriginatingClass;

import app.inject.hilt.ClassNameProvidersModule;
import app.inject.hilt.ViewModelBindingsModule;

import app.inject.multibindings.IntoMapAnnotation;
import app.inject.multibindings.IntoSetAnnotation;
import app.inject.multibindings.StringKeyAnnotation;

import com.evsara.admin.presentation.ui.brasavio.main.BrasaVioMainViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt wiring that registers BrasaVioMainViewModel under its fully qualified class name. The
 * key-set string and the map key must both match that name exactly, or the view model cannot be
 * found.
 */
@OriginatingClass(topLevelClass = BrasaVioMainViewModel.class)
public final class BrasaVioMainViewModelHiltModule {
    @ModuleAnnotation
    @IncludesAnnotation({ClassNameProvidersModule.class})
    public static final class ViewModelClassNameModule {
        @ProvidesKeyAnnotation
        @IntoSetAnnotation
        @HiltViewModelMap.KeySet
        public static String provideViewModelClassName() {
            return "com.evsara.admin.presentation.ui.brasavio.main.BrasaVioMainViewModel";
        }
    }

    @ModuleAnnotation
    @IncludesAnnotation(ViewModelBindingsModule.class)
    public static abstract class ViewModelBindingModule {
        /**
         * Takes the concrete view model and exposes it as a ViewModel under the string key.
         */
        @BindsAnnotation
        @IntoMapAnnotation
        @StringKeyAnnotation("com.evsara.admin.presentation.ui.brasavio.main.BrasaVioMainViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(BrasaVioMainViewModel instance);
    }
}
