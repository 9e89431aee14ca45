/*
 * Factory for the lw0.a_2 value from ServiceModule.provideService, which needs no input besides
 * the module itself.
 */
package app.di.providers;

import sh0.e_2;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@u_2
@e_2
@t_2
public final class ServiceModuleFactory implements h_2 {
    public final ServiceModule module;

    public ServiceModuleFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceModuleFactory create(ServiceModule module) {
        return new ServiceModuleFactory(module);
    }

    public static lw0.a_2 provideService(ServiceModule module) {
        return p_2.f(module.provideService());
    }

    /**
     * getService and get both delegate to provideService; get returns the value as Object to
     * satisfy the raw h_2.
     */
    public lw0.a_2 getService() {
        return provideService(module);
    }

    @Override
    public Object get() {
        return provideService(module);
    }
}
