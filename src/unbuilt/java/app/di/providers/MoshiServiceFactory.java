/*
 * Factory that yields zx0.t_2.b_2 values built by ServiceModule.provideMoshiService from an i_2
 * value fetched from moshiProvider.
 */
package app.di.providers;

import com.squareup.moshi.i_2;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@t_2
@e_2
@u_2
public final class MoshiServiceFactory implements h_2<zx0.t_2.b_2> {
    public final ServiceModule module;

    public final wq0.c_2<i_2> moshiProvider;

    public MoshiServiceFactory(ServiceModule module, wq0.c_2<i_2> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    public static MoshiServiceFactory create(ServiceModule module, wq0.c_2<i_2> moshiProvider) {
        return new MoshiServiceFactory(module, moshiProvider);
    }

    /**
     * The module's result passes through p_2.f; the static form lets callers skip creating a
     * factory.
     */
    public static zx0.t_2.b_2 provideService(ServiceModule module, i_2 moshi) {
        return p_2.f(module.provideMoshiService(moshi));
    }

    @Override
    public zx0.t_2.b_2 get() {
        // moshiProvider.get runs again on every call.
        return provideService(module, moshiProvider.get());
    }
}
