/*
 * Builds a MidaZoDetailsDataSource for the dependency graph from a service provider and a time
 * formatter provider; get resolves both each time and hands them to newInstance.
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
 * Factory class for {@link MidaZoDetailsDataSource}.
 */
@e_2
@t_2
@u_2
public final class SecondFactory implements Factory<MidaZoDetailsDataSource> {
    /**
     * Kept as a provider, not an instance, so each get call asks it for the service anew.
     */
    public final c_2<MidaZoService> firstProvider;

    public final c_2<TimeFormatter> secondProvider;

    public SecondFactory(
        final c_2<MidaZoService> firstProvider,
        final c_2<TimeFormatter> secondProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SecondFactory create(
        final c_2<MidaZoService> firstProvider,
        final c_2<TimeFormatter> secondProvider
    ) {
        // Adds nothing beyond the constructor; callers may use either.
        return new SecondFactory(firstProvider, secondProvider);
    }

    public static MidaZoDetailsDataSource newInstance(
        MidaZoService service,
        TimeFormatter formatter
    ) {
        return new MidaZoDetailsDataSource(service, formatter);
    }

    @Override
    public MidaZoDetailsDataSource get() {
        // Nothing is cached here, so two get calls build two data sources.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
