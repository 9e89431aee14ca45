/*
 * Supplies SelectCourseViewModel's class name as a key. provideKey passes the name through p_2.f,
 * and get and getKey both return that result.
 */
package app.ui.selectcourse;

import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@u_2
public final class ViewModelKeySet implements h_2 {

    /**
     * INSTANCE is built when KeySetHolder is first initialized, so create returns the same object
     * on every call; the public constructor can still make other instances.
     */
    public static final class KeySetHolder {
        public static final ViewModelKeySet INSTANCE = new ViewModelKeySet();

        public static ViewModelKeySet getInstance() {
            return INSTANCE;
        }
    }

    public ViewModelKeySet() {
    }

    public static ViewModelKeySet create() {
        return KeySetHolder.getInstance();
    }

    public static String provideKey() {
        return p_2.f("com.evsara.admin.presentation.ui.gps.selectcourse.SelectCourseViewModel");
    }

    public String getKey() {
        return provideKey();
    }

    @Override
    public Object get() {
        return provideKey();
    }
}
