/*
 * Supplies SelvoVio objects to an injector through one shared factory. create returns the Holder's
 * instance, while get, provideHelper and createHelper each build a new SelvoVio on every call.
 */
package app.retained;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2
@u_2("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class SelvoVioFactory implements h_2 {

    /**
     * INSTANCE is created when Holder is first initialized, so create returns the same factory
     * every time.
     */
    public static final class Holder {
        public static final SelvoVioFactory INSTANCE = new SelvoVioFactory(0);

        public static SelvoVioFactory getInstance() {
            return INSTANCE;
        }
    }

    public SelvoVioFactory() {
    }

    public SelvoVioFactory(int i) {
    }

    public static SelvoVioFactory create() {
        return Holder.getInstance();
    }

    public static SelvoVio provideHelper() {
        return new SelvoVio();
    }

    public SelvoVio createHelper() {
        return new SelvoVio();
    }

    /**
     * Builds a new SelvoVio on each call; scoping is left to the injector.
     */
    @Override
    public Object get() {
        return provideHelper();
    }
}
