/*
 * Builds a VelleVexDataSource from a MidaZoService and a TimeFormatter, each read from its
 * provider when get runs; create and the constructor only store the providers, and newInstance
 * skips them for callers holding ready objects.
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
 * Factory class for {@link VelleVexDataSource}.
 */
@e_2
@t_2
@u_2
public final class ThirdFactory implements Factory<VelleVexDataSource> {
    public final c_2<MidaZoService> firstProvider;

    /**
     * The formatter is read from here at each get call, after the service.
     */
    public final c_2<TimeFormatter> secondProvider;

    public ThirdFactory(
        final c_2<MidaZoService> firstProvider,
        final c_2<TimeFormatter> secondProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ThirdFactory create(
        final c_2<MidaZoService> firstProvider,
        final c_2<TimeFormatter> secondProvider
    ) {
        return new ThirdFactory(firstProvider, secondProvider);
    }

    public static VelleVexDataSource newInstance(
        MidaZoService service,
        TimeFormatter formatter
    ) {
        // Static, so callers with ready objects can build one without a factory instance.
        return new VelleVexDataSource(service, formatter);
    }

    @Override
    public VelleVexDataSource get() {
        // Every call yields a new VelleVexDataSource built from freshly resolved providers.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
