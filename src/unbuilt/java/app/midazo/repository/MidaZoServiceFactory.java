/*
 * Dependency-injection factory that builds a MidaZoRepositoryImpl from twelve providers, one for
 * each constructor dependency. The constructor and create only store the providers, and nothing is
 * resolved until get() asks each provider for its value. get() then hands all twelve values to
 * newInstance, which calls the repository constructor. Every step passes its arguments by
 * position, so the order must stay aligned with MidaZoRepositoryImpl's constructor throughout.
 */
package app.midazo.repository;

import app.booking.dao.PendingReservationDao;

import app.core.JsonStore;
import app.core.TimeFormatter;

import app.factory.PromoVelleVexDataSource;
import app.factory.MidaZoDetailsDataSource;
import app.factory.VelleVexDataSource;

import di.FactoryInterface;
import di.GeneratedAnnotation;
import di.QualifierAnnotation;
import di.ScopeAnnotation;

import dispatch.DispatcherProvider;

import hostcontext.HostEntityContextProvider;

import di.support.Provider;

import payment.dao.PaymentSourceDao;

import paymentprocessor.PaymentProcessorDataProvider;

import players.ReservationPlayersProvider;

import remote.TeeTimeApi;

@ScopeAnnotation
@QualifierAnnotation
@GeneratedAnnotation
public final class MidaZoServiceFactory implements FactoryInterface<MidaZoRepositoryImpl> {
    /**
     * Field names do not follow the types they hold, so go by the type parameter: accountProvider
     * yields a PendingReservationDao, and midaZoDetailsDataSourceProvider yields a TeeTimeApi.
     */
    public final Provider<PendingReservationDao> accountProvider;
    public final Provider<DispatcherProvider> analyticsProvider;
    public final Provider<HostEntityContextProvider> bookingProvider;
    public final Provider<TimeFormatter> cartProvider;
    public final Provider<ReservationPlayersProvider> clubProvider;
    public final Provider<PaymentProcessorDataProvider> pricingProvider;
    public final Provider<PromoVelleVexDataSource> promotionsProvider;
    public final Provider<PaymentSourceDao> sessionProvider;
    public final Provider<TeeTimeApi> midaZoDetailsDataSourceProvider;
    public final Provider<VelleVexDataSource> velleVexDataSourceProvider;
    public final Provider<MidaZoDetailsDataSource> userProvider;
    public final Provider<JsonStore> venueProvider;

    /**
     * Matches providers to fields by position: provider3 (MidaZoDetailsDataSource) goes to
     * userProvider, and provider4 (TeeTimeApi) goes to midaZoDetailsDataSourceProvider. Reordering
     * the parameters means rewiring these assignments as well.
     */
    public MidaZoServiceFactory(Provider<VelleVexDataSource> provider, Provider<PromoVelleVexDataSource> provider2, Provider<MidaZoDetailsDataSource> provider3, Provider<TeeTimeApi> provider4, Provider<HostEntityContextProvider> provider5, Provider<PendingReservationDao> provider6, Provider<PaymentSourceDao> provider7, Provider<PaymentProcessorDataProvider> provider8, Provider<ReservationPlayersProvider> provider9, Provider<TimeFormatter> provider10, Provider<JsonStore> provider11, Provider<DispatcherProvider> provider12) {
        this.velleVexDataSourceProvider = provider;
        this.promotionsProvider = provider2;
        this.userProvider = provider3;
        this.midaZoDetailsDataSourceProvider = provider4;
        this.bookingProvider = provider5;
        this.accountProvider = provider6;
        this.sessionProvider = provider7;
        this.pricingProvider = provider8;
        this.clubProvider = provider9;
        this.cartProvider = provider10;
        this.venueProvider = provider11;
        this.analyticsProvider = provider12;
    }

    /**
     * Static entry point that takes the same twelve providers in the constructor's order and
     * resolves none of them.
     */
    public static MidaZoServiceFactory create(Provider<VelleVexDataSource> provider, Provider<PromoVelleVexDataSource> provider2, Provider<MidaZoDetailsDataSource> provider3, Provider<TeeTimeApi> provider4, Provider<HostEntityContextProvider> provider5, Provider<PendingReservationDao> provider6, Provider<PaymentSourceDao> provider7, Provider<PaymentProcessorDataProvider> provider8, Provider<ReservationPlayersProvider> provider9, Provider<TimeFormatter> provider10, Provider<JsonStore> provider11, Provider<DispatcherProvider> provider12) {
        return new MidaZoServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Builds the repository directly from dependencies that are already resolved, in the parameter
     * order of MidaZoRepositoryImpl's constructor, so it can be called without any providers.
     */
    public static MidaZoRepositoryImpl newInstance(VelleVexDataSource velleVexDataSource, PromoVelleVexDataSource promoVelleVexDataSource, MidaZoDetailsDataSource midaZoDetailsDataSource, TeeTimeApi midaZoApi, HostEntityContextProvider hostEntityContextProvider, PendingReservationDao pendingReservationDao, PaymentSourceDao paymentSourceDao, PaymentProcessorDataProvider paymentProcessorDataProvider, ReservationPlayersProvider reservationPlayersProvider, TimeFormatter timeFormatter, JsonStore jsonStore, DispatcherProvider dispatcherProvider) {
        return new MidaZoRepositoryImpl(velleVexDataSource, promoVelleVexDataSource, midaZoDetailsDataSource, midaZoApi, hostEntityContextProvider, pendingReservationDao, paymentSourceDao, paymentProcessorDataProvider, reservationPlayersProvider, timeFormatter, jsonStore, dispatcherProvider);
    }

    @Override
    public MidaZoRepositoryImpl get() {
        // Each call asks all twelve providers again and builds a new MidaZoRepositoryImpl, so the
        // factory keeps no instance of its own. The third and fourth arguments come from
        // userProvider and midaZoDetailsDataSourceProvider to match newInstance's order.
        return newInstance(this.velleVexDataSourceProvider.get(), this.promotionsProvider.get(), this.userProvider.get(), this.midaZoDetailsDataSourceProvider.get(), this.bookingProvider.get(), this.accountProvider.get(), this.sessionProvider.get(), this.pricingProvider.get(), this.clubProvider.get(), this.cartProvider.get(), this.venueProvider.get(), this.analyticsProvider.get());
    }
}
