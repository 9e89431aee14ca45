/*
 * Builds a PromoVelleVexDataSource from a MidaZoService and a TimeFormatter for the dependency
 * graph. create stores the two providers, get resolves both and passes them to newInstance, and
 * newInstance can also be called directly with ready objects.
 */
package app.factory;

import app.core.TimeFormatter;
import app.service.MidaZoService;
import dagger.internal.Factory;
import sh0.e_2;
import sh0.t_2;
import sh0.u_2;
import di.support.c_2;

/**
 * Factory class for {@link PromoVelleVexDataSource}.
 */
@e_2
@t_2
@u_2
public final class FirstFactory implements Factory<PromoVelleVexDataSource> {
    /**
     * Holds a provider rather than an instance so each get() call resolves a fresh MidaZoService
     * from the graph.
     */
    public final c_2<MidaZoService> firstProvider;

    /**
     * Resolved again on each get call, like the service provider.
     */
    public final c_2<TimeFormatter> secondProvider;

    public FirstFactory(
        final c_2<MidaZoService> firstProvider,
        final c_2<TimeFormatter> secondProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FirstFactory create(
        final c_2<MidaZoService> firstProvider,
        final c_2<TimeFormatter> secondProvider
    ) {
        return new FirstFactory(firstProvider, secondProvider);
    }

    public static PromoVelleVexDataSource newInstance(
        MidaZoService service,
        TimeFormatter formatter
    ) {
        return new PromoVelleVexDataSource(service, formatter);
    }

    @Override
    public PromoVelleVexDataSource get() {
        // The service is resolved before the formatter, then both go to the constructor.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
