/*
 * Supplies one String: the result of passing GalviVioViewModel's fully qualified class name to
 * p_2.f. The get method calls getKeySetName, which calls the static provideKeySetName, so every
 * path makes the same call. One shared factory lives in the nested InstanceHolder, created when
 * that holder class is first initialized.
 */
package galvivio;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u_2
public final class ViewModelKeySetFactory implements h_2 {
    public ViewModelKeySetFactory() {
    }

    public static ViewModelKeySetFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySetName() {
        // Must stay identical to the name in GalviVioViewModelModule.
        return p_2.f("com.evsara.admin.presentation.ui.gps.menu.GalviVioViewModel");
    }

    public String getKeySetName() {
        return provideKeySetName();
    }

    @Override
    public Object get() {
        return getKeySetName();
    }

    // Used for the shared instance; the argument is ignored.
    public ViewModelKeySetFactory(int i) {
    }

    public static final class InstanceHolder {
        public static final ViewModelKeySetFactory instance = new ViewModelKeySetFactory(0);

        public static ViewModelKeySetFactory getInstance() {
            return instance;
        }
    }
}
