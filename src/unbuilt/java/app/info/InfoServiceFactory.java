/*
 * Builds HostRepositoryImpl instances for Dagger from nine providers: three DAOs (facility,
 * aggregator, feed), three matching cache data sources, the serializer utilities, the session data
 * store and the dispatcher provider. The constructor and create only store the providers. get
 * resolves all nine in a fixed order and hands them to newInstance, which forwards them unchanged
 * to the HostRepositoryImpl constructor. Nothing is cached, so each get yields a new repository.
 */
package app.info;

import aggregator.AggregatorInfoDao;

import app.core.SerializerUtils;

import app.facility.data.FacilityInfoDao;

import app.service2.AggregatorInfoCacheDataSource;
import app.service2.FacilityInfoCacheDataSource;
import app.service2.FeedInfoCacheDataSource;

import javax.inject.Provider;

import dispatch.DispatcherProvider;

import feed.FeedInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import session.SessionDataStore;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InfoServiceFactory implements Factory<HostRepositoryImpl> {
  /**
   * The nine provider fields are public and final: each is set once in the constructor and is
   * never reassigned afterwards.
   */
  public final Provider<FacilityInfoDao> facilityInfoDaoProvider;

  public final Provider<AggregatorInfoDao> aggregatorInfoDaoProvider;

  public final Provider<FeedInfoDao> feedInfoDaoProvider;

  public final Provider<FacilityInfoCacheDataSource> facilityInfoCacheDataSourceProvider;

  public final Provider<AggregatorInfoCacheDataSource> aggregatorInfoCacheDataSourceProvider;

  public final Provider<FeedInfoCacheDataSource> feedInfoCacheDataSourceProvider;

  public final Provider<SerializerUtils> serializerUtilsProvider;

  public final Provider<SessionDataStore> sessionDataStoreProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Parameter order is the contract shared with create, newInstance and get. All nine Provider
   * types differ, so a swapped pair fails to compile rather than wiring the wrong dependency.
   */
  public InfoServiceFactory(Provider<FacilityInfoDao> facilityInfoDaoProvider,
      Provider<AggregatorInfoDao> aggregatorInfoDaoProvider,
      Provider<FeedInfoDao> feedInfoDaoProvider,
      Provider<FacilityInfoCacheDataSource> facilityInfoCacheDataSourceProvider,
      Provider<AggregatorInfoCacheDataSource> aggregatorInfoCacheDataSourceProvider,
      Provider<FeedInfoCacheDataSource> feedInfoCacheDataSourceProvider,
      Provider<SerializerUtils> serializerUtilsProvider,
      Provider<SessionDataStore> sessionDataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.facilityInfoDaoProvider = facilityInfoDaoProvider;
    this.aggregatorInfoDaoProvider = aggregatorInfoDaoProvider;
    this.feedInfoDaoProvider = feedInfoDaoProvider;
    this.facilityInfoCacheDataSourceProvider = facilityInfoCacheDataSourceProvider;
    this.aggregatorInfoCacheDataSourceProvider = aggregatorInfoCacheDataSourceProvider;
    this.feedInfoCacheDataSourceProvider = feedInfoCacheDataSourceProvider;
    this.serializerUtilsProvider = serializerUtilsProvider;
    this.sessionDataStoreProvider = sessionDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static InfoServiceFactory create(Provider<FacilityInfoDao> facilityInfoDaoProvider,
      Provider<AggregatorInfoDao> aggregatorInfoDaoProvider,
      Provider<FeedInfoDao> feedInfoDaoProvider,
      Provider<FacilityInfoCacheDataSource> facilityInfoCacheDataSourceProvider,
      Provider<AggregatorInfoCacheDataSource> aggregatorInfoCacheDataSourceProvider,
      Provider<FeedInfoCacheDataSource> feedInfoCacheDataSourceProvider,
      Provider<SerializerUtils> serializerUtilsProvider,
      Provider<SessionDataStore> sessionDataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Static entry point equivalent to the constructor; it returns a new factory on every call
    // rather than a shared one.
    return new InfoServiceFactory(facilityInfoDaoProvider, aggregatorInfoDaoProvider, feedInfoDaoProvider, facilityInfoCacheDataSourceProvider, aggregatorInfoCacheDataSourceProvider, feedInfoCacheDataSourceProvider, serializerUtilsProvider, sessionDataStoreProvider, dispatcherProvider);
  }

  /**
   * Takes already resolved dependencies directly. Its parameter list mirrors the
   * HostRepositoryImpl constructor one to one, so changing that constructor means changing this
   * method, get, create and the constructor together.
   */
  public static HostRepositoryImpl newInstance(FacilityInfoDao facilityInfoDao,
      AggregatorInfoDao aggregatorInfoDao, FeedInfoDao feedInfoDao,
      FacilityInfoCacheDataSource facilityInfoCacheDataSource,
      AggregatorInfoCacheDataSource aggregatorInfoCacheDataSource,
      FeedInfoCacheDataSource feedInfoCacheDataSource, SerializerUtils serializerUtils,
      SessionDataStore sessionDataStore, DispatcherProvider dispatcherProvider) {
    return new HostRepositoryImpl(facilityInfoDao, aggregatorInfoDao, feedInfoDao, facilityInfoCacheDataSource, aggregatorInfoCacheDataSource, feedInfoCacheDataSource, serializerUtils, sessionDataStore, dispatcherProvider);
  }

  @Override
  public HostRepositoryImpl get() {
    // Each Provider.get runs at this point, left to right as Java evaluates arguments. If one
    // provider throws, construction stops before HostRepositoryImpl is created and no later
    // provider is called.
    return newInstance(facilityInfoDaoProvider.get(), aggregatorInfoDaoProvider.get(), feedInfoDaoProvider.get(), facilityInfoCacheDataSourceProvider.get(), aggregatorInfoCacheDataSourceProvider.get(), feedInfoCacheDataSourceProvider.get(), serializerUtilsProvider.get(), sessionDataStoreProvider.get(), dispatcherProvider.get());
  }
}
