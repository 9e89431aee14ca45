/*
 * Builds YardsRepositoryImplementation instances for Dagger from fifteen injected Providers. The
 * constructor stores them, create wraps the constructor, and get resolves each provider once per
 * call, in declaration order, then passes the results positionally to createInstance. The same
 * fifteen-slot order runs through the constructor, create, createInstance and get, so adding or
 * moving a dependency means editing all four together.
 */
package app.yards.repository;

import app.analytics.YardsAnalytics;

import app.cache.datasource.CacheDataSource;

import app.core.TimeFormatter;

import app.coroutines.DispatcherProvider;

import app.host.HostEntityContextProvider;

import app.payment.PaymentProcessorDataProvider;

import app.store.StoreRegistry;

import app.yards.balance.YardsBalanceProcessor;

import yards.resource.YardsEventsResource;
import yards.resource.YardsHistoryItemResource;
import yards.resource.YardsOrdersResource;
import yards.resource.YardsStoreItemResource;

import app.yards.service.YardsService;

import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto;
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YardsRepositoryFactory implements Factory<YardsRepositoryImplementation> {

    /**
     * First slot: supplies the YardsEventsResource handed to the implementation as yardsApi.
     */
    public final Provider<YardsEventsResource> yardsApiProvider;

    /**
     * Second slot: the weekly-streak cache data source, typed on YardsWeeklyStreakDto.
     */
    public final Provider<CacheDataSource<YardsWeeklyStreakDto>> weeklyStreakProvider;

    /**
     * Third slot: supplies YardsStoreItemResource, passed on as yardsStoreItemsSession.
     */
    public final Provider<YardsStoreItemResource> sessionProvider;

    /**
     * Fourth slot: supplies YardsHistoryItemResource, passed on as yardsHistoryItemConfig.
     */
    public final Provider<YardsHistoryItemResource> yardsConfigProvider;

    /**
     * Fifth slot: supplies YardsOrdersResource, passed on as yardsOrdersTokenProvider.
     */
    public final Provider<YardsOrdersResource> yardsTokenProvider;

    /**
     * Sixth slot: supplies the StoreRegistry passed on as yardWalletProvider.
     */
    public final Provider<StoreRegistry> walletProvider;

    /**
     * Seventh slot: a cache data source typed on YardsStoreHistoryDto.
     */
    public final Provider<CacheDataSource<YardsStoreHistoryDto>> storeHistoryProvider;

    /**
     * Eighth slot: supplies YardsService, passed on as yardsTimeProvider.
     */
    public final Provider<YardsService> timeProvider;

    /**
     * Ninth slot: supplies the YardsAnalytics instance.
     */
    public final Provider<YardsAnalytics> analyticsProvider;

    /**
     * Tenth slot: supplies YardsBalanceProcessor, passed on as yardsLocalProcessor.
     */
    public final Provider<YardsBalanceProcessor> yardsLocalProvider;

    /**
     * Eleventh slot: supplies HostEntityContextProvider; the coroutine dispatcher source is
     * loggerProvider instead.
     */
    public final Provider<HostEntityContextProvider> dispatcherProvider;

    /**
     * Twelfth slot: a cache data source typed on YardShopItemDetailsDto.
     */
    public final Provider<CacheDataSource<YardShopItemDetailsDto>> shopItemDetailsProvider;

    /**
     * Thirteenth slot: supplies PaymentProcessorDataProvider.
     */
    public final Provider<PaymentProcessorDataProvider> resourceProvider;

    /**
     * Fourteenth slot: supplies the TimeFormatter.
     */
    public final Provider<TimeFormatter> preferencesProvider;

    /**
     * Fifteenth and last slot: supplies the DispatcherProvider passed on as
     * coroutineDispatcherProvider.
     */
    public final Provider<DispatcherProvider> loggerProvider;

    /**
     * Only stores the providers; nothing is resolved here, so dependencies are first requested
     * when get runs.
     */
    public YardsRepositoryFactory(Provider<YardsEventsResource> provider, Provider<CacheDataSource<YardsWeeklyStreakDto>> provider2, Provider<YardsStoreItemResource> provider3, Provider<YardsHistoryItemResource> provider4, Provider<YardsOrdersResource> provider5, Provider<StoreRegistry> provider6, Provider<CacheDataSource<YardsStoreHistoryDto>> provider7, Provider<YardsService> provider8, Provider<YardsAnalytics> provider9, Provider<YardsBalanceProcessor> provider10, Provider<HostEntityContextProvider> provider11, Provider<CacheDataSource<YardShopItemDetailsDto>> provider12, Provider<PaymentProcessorDataProvider> provider13, Provider<TimeFormatter> provider14, Provider<DispatcherProvider> provider15) {
        this.yardsApiProvider = provider;
        this.weeklyStreakProvider = provider2;
        this.sessionProvider = provider3;
        this.yardsConfigProvider = provider4;
        this.yardsTokenProvider = provider5;
        this.walletProvider = provider6;
        this.storeHistoryProvider = provider7;
        this.timeProvider = provider8;
        this.analyticsProvider = provider9;
        this.yardsLocalProvider = provider10;
        this.dispatcherProvider = provider11;
        this.shopItemDetailsProvider = provider12;
        this.resourceProvider = provider13;
        this.preferencesProvider = provider14;
        this.loggerProvider = provider15;
    }

    /**
     * Static entry point equivalent to the constructor; each call returns a distinct factory.
     */
    public static YardsRepositoryFactory create(Provider<YardsEventsResource> provider, Provider<CacheDataSource<YardsWeeklyStreakDto>> provider2, Provider<YardsStoreItemResource> provider3, Provider<YardsHistoryItemResource> provider4, Provider<YardsOrdersResource> provider5, Provider<StoreRegistry> provider6, Provider<CacheDataSource<YardsStoreHistoryDto>> provider7, Provider<YardsService> provider8, Provider<YardsAnalytics> provider9, Provider<YardsBalanceProcessor> provider10, Provider<HostEntityContextProvider> provider11, Provider<CacheDataSource<YardShopItemDetailsDto>> provider12, Provider<PaymentProcessorDataProvider> provider13, Provider<TimeFormatter> provider14, Provider<DispatcherProvider> provider15) {
        return new YardsRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
    }

    /**
     * Takes already-resolved dependencies and bypasses the providers, so it can build an
     * implementation without a factory instance.
     */
    public static YardsRepositoryImplementation createInstance(YardsEventsResource yardsApi, CacheDataSource<YardsWeeklyStreakDto> yardsWeeklyStreakCacheDataSource, YardsStoreItemResource yardsStoreItemsSession, YardsHistoryItemResource yardsHistoryItemConfig, YardsOrdersResource yardsOrdersTokenProvider, StoreRegistry yardWalletProvider, CacheDataSource<YardsStoreHistoryDto> yardsStoreHistoryCacheDataSource, YardsService yardsTimeProvider, YardsAnalytics yardsAnalyticsProvider, YardsBalanceProcessor yardsLocalProcessor, HostEntityContextProvider hostEntityContextProvider, CacheDataSource<YardShopItemDetailsDto> yardShopItemDetailsCacheDataSource, PaymentProcessorDataProvider paymentProcessorDataProvider, TimeFormatter timeFormatter, DispatcherProvider coroutineDispatcherProvider) {
        return new YardsRepositoryImplementation(yardsApi, yardsWeeklyStreakCacheDataSource, yardsStoreItemsSession, yardsHistoryItemConfig, yardsOrdersTokenProvider, yardWalletProvider, yardsStoreHistoryCacheDataSource, yardsTimeProvider, yardsAnalyticsProvider, yardsLocalProcessor, hostEntityContextProvider, yardShopItemDetailsCacheDataSource, paymentProcessorDataProvider, timeFormatter, coroutineDispatcherProvider);
    }

    @Override
    public YardsRepositoryImplementation get() {
        // Every call invokes all fifteen Provider.get methods and returns a new implementation;
        // whether the dependencies themselves are shared depends on those providers.
        return createInstance(this.yardsApiProvider.get(), this.weeklyStreakProvider.get(), this.sessionProvider.get(), this.yardsConfigProvider.get(), this.yardsTokenProvider.get(), this.walletProvider.get(), this.storeHistoryProvider.get(), this.timeProvider.get(), this.analyticsProvider.get(), this.yardsLocalProvider.get(), this.dispatcherProvider.get(), this.shopItemDetailsProvider.get(), this.resourceProvider.get(), this.preferencesProvider.get(), this.loggerProvider.get());
    }
}
