/*
 * Builds GiveawaysRepositoryImpl objects from five held c_2 values that supply its dependencies.
 * Each get() call asks every c_2 for its value with get() at that moment and passes the results to
 * newInstance, so each call constructs a new repository. create simply wraps the constructor, and
 * newInstance serves callers that already hold the five dependencies. The argument order is the
 * same across the constructor, create and newInstance: aggregator info DAO, giveaways cache data
 * source, aggregate feed API, time formatter and dispatcher provider.
 */
package app.giveaways;

import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

import di.support.c_2;

import aggregator.AggregatorInfoDao;
import app.cache.datasource.CacheDataSource;
import app.feed.api.AggregateFeedApi;
import app.core.TimeFormatter;
import dispatchers.DispatcherProvider;

@e_2
@t_2
@u_2
public final class GiveawaysRepositoryFactory implements h_2<GiveawaysRepositoryImpl> {
  /**
   * Stores the suppliers rather than their values, so their get() runs on each factory get() and
   * not at construction.
   */
  public final c_2<AggregatorInfoDao> aggregatorInfoDaoProvider;

  public final c_2<CacheDataSource<GiveawaysDto>> giveawaysCacheDataSourceProvider;

  public final c_2<AggregateFeedApi> feedServiceProvider;

  public final c_2<TimeFormatter> dateUtilsProvider;

  public final c_2<DispatcherProvider> dispatcherProvider;

  public GiveawaysRepositoryFactory(c_2<AggregatorInfoDao> aggregatorInfoDaoProvider,
      c_2<CacheDataSource<GiveawaysDto>> giveawaysCacheDataSourceProvider,
      c_2<AggregateFeedApi> feedServiceProvider, c_2<TimeFormatter> dateUtilsProvider,
      c_2<DispatcherProvider> dispatcherProvider) {
    this.aggregatorInfoDaoProvider = aggregatorInfoDaoProvider;
    this.giveawaysCacheDataSourceProvider = giveawaysCacheDataSourceProvider;
    this.feedServiceProvider = feedServiceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GiveawaysRepositoryImpl get() {
    return newInstance(aggregatorInfoDaoProvider.get(), giveawaysCacheDataSourceProvider.get(), feedServiceProvider.get(), dateUtilsProvider.get(), dispatcherProvider.get());
  }

  public static GiveawaysRepositoryFactory create(
      c_2<AggregatorInfoDao> aggregatorInfoDaoProvider,
      c_2<CacheDataSource<GiveawaysDto>> giveawaysCacheDataSourceProvider,
      c_2<AggregateFeedApi> feedServiceProvider, c_2<TimeFormatter> dateUtilsProvider,
      c_2<DispatcherProvider> dispatcherProvider) {
    return new GiveawaysRepositoryFactory(aggregatorInfoDaoProvider, giveawaysCacheDataSourceProvider, feedServiceProvider, dateUtilsProvider, dispatcherProvider);
  }

  /**
   * Passes its arguments straight to the repository constructor with no checks, so any null
   * reaches GiveawaysRepositoryImpl unchanged.
   */
  public static GiveawaysRepositoryImpl newInstance(AggregatorInfoDao aggregatorInfoDao,
      CacheDataSource<GiveawaysDto> giveawaysCacheDataSource, AggregateFeedApi feedService,
      TimeFormatter dateUtils, DispatcherProvider dispatcherProvider) {
    return new GiveawaysRepositoryImpl(aggregatorInfoDao, giveawaysCacheDataSource, feedService, dateUtils, dispatcherProvider);
  }
}
