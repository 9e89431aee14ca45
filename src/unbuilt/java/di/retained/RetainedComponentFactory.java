/*
 * Builds a new AnalyticsDataHolder on every request. The interface method get calls newComponent,
 * which calls the static createComponent, so all three paths create the object the same way. One
 * shared factory lives in the nested InstanceHolder, built when that holder class is first
 * initialized, so getInstance returns the same object each time.
 */
package di.retained;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2
@u_2("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class RetainedComponentFactory implements h_2 {
    public RetainedComponentFactory() {
    }

    public static RetainedComponentFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static AnalyticsDataHolder createComponent() {
        return new AnalyticsDataHolder();
    }

    public AnalyticsDataHolder newComponent() {
        return createComponent();
    }

    @Override
    public Object get() {
        return newComponent();
    }

    // Used for the shared instance; the argument is ignored.
    public RetainedComponentFactory(int i) {
    }

    public static final class InstanceHolder {
        public static final RetainedComponentFactory instance = new RetainedComponentFactory(0);

        public static RetainedComponentFactory getInstance() {
            return instance;
        }
    }
}
