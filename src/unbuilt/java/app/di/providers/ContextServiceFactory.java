/*
 * Factory that yields b0_2.a_2 values from ServiceModule.provideContextService, taking the Context
 * from an injected provider on each get call.
 */
package app.di.providers;

import android.content.Context;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

import net.jalvovia.b0_2;

@u_2
@t_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class ContextServiceFactory implements h_2<b0_2.a_2> {
    public final ServiceModule module;

    public final wq0.c_2<Context> contextProvider;

    public ContextServiceFactory(ServiceModule module, wq0.c_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(ServiceModule module, wq0.c_2<Context> contextProvider) {
        return new ContextServiceFactory(module, contextProvider);
    }

    /**
     * A static entry point that needs no factory instance; the module's result passes through
     * p_2.f before it is returned.
     */
    public static b0_2.a_2 provideService(ServiceModule module, Context context) {
        return p_2.f(module.provideContextService(context));
    }

    @Override
    public b0_2.a_2 get() {
        // The Context is fetched from contextProvider again on every call and then handed to
        // provideService.
        return provideService(module, contextProvider.get());
    }
}
