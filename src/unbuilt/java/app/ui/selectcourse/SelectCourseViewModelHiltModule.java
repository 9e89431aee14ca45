/*
 * Registers SelectCourseViewModel with Hilt's view model map. One nested module contributes the
 * fully qualified class name to the key set, and the other binds the view model as a ViewModel
 * under that same name.
 */
package app.ui.selectcourse;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.gps.selectcourse.SelectCourseViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import mg0.h_2;
import mg0.i_2;

@dh0.a_2(topLevelClass = SelectCourseViewModel.class)
public final class SelectCourseViewModelHiltModule {

    @h_2
    @og0.e_2(qg0.b_2.class)
    public static final class ClassNameModule {
        @i_2
        @uh0.e_2
        @HiltViewModelMap.KeySet
        public static String provideClassName() {
            // This name must stay identical to the map key below and to the view model's real
            // class name, or a lookup by name misses.
            return "com.evsara.admin.presentation.ui.gps.selectcourse.SelectCourseViewModel";
        }
    }

    @h_2
    @og0.e_2(qg0.f_2.class)
    public static abstract class ViewModelBindings {
        @mg0.a_2
        @uh0.d_2
        @uh0.h_2("com.evsara.admin.presentation.ui.gps.selectcourse.SelectCourseViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SelectCourseViewModel viewModel);
    }
}
