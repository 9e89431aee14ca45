/*
 * Builds NetworkServiceFactory instances from eight dependencies: OkHttp and Retrofit builders, a
 * logging interceptor, the session store, the database handler, Moshi, a SettingsController and a
 * NetworkAnalyticsReporter. Each dependency is held as a Provider and is resolved only when get
 * runs. get then forwards the eight values to newNetworkServiceFactory. The empty ScopeMetadata
 * leaves this binding unscoped, and get constructs a new NetworkServiceFactory on every call.
 */
package di;

import app.network.analytics.NetworkAnalyticsReporter;
import com.squareup.moshi.Moshi;
import app.core.SettingsController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import database.DatabaseHandler;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import session.SessionDataStore;

/**
 * Dagger factory that creates {@link NetworkServiceFactory} instances from its providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkServiceFactoryFactory implements Factory<NetworkServiceFactory> {

  /**
   * Every field holds a Provider rather than a value, so dependencies are resolved at each get
   * call, not when this factory is built.
   */
  public final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<SessionDataStore> sessionDataStoreProvider;

  public final Provider<DatabaseHandler> databaseHandlerProvider;

  public final Provider<Moshi> moshiProvider;

  /**
   * Supplies the SettingsController that is passed as the seventh constructor argument.
   */
  public final Provider<SettingsController> networkConnectivityHandlerProvider;

  public final Provider<NetworkAnalyticsReporter> networkServiceAnalyticsUtilsProvider;

  public NetworkServiceFactoryFactory(Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SessionDataStore> sessionDataStoreProvider,
      Provider<DatabaseHandler> databaseHandlerProvider, Provider<Moshi> moshiProvider,
      Provider<SettingsController> networkConnectivityHandlerProvider,
      Provider<NetworkAnalyticsReporter> networkServiceAnalyticsUtilsProvider) {
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.sessionDataStoreProvider = sessionDataStoreProvider;
    this.databaseHandlerProvider = databaseHandlerProvider;
    this.moshiProvider = moshiProvider;
    this.networkConnectivityHandlerProvider = networkConnectivityHandlerProvider;
    this.networkServiceAnalyticsUtilsProvider = networkServiceAnalyticsUtilsProvider;
  }

  /**
   * Calls each provider once, left to right in field order, and passes the results positionally. A
   * provider that throws aborts the call before any NetworkServiceFactory is created.
   */
  @Override
  public NetworkServiceFactory get() {
    return newNetworkServiceFactory(okHttpClientBuilderProvider.get(), retrofitBuilderProvider.get(), httpLoggingInterceptorProvider.get(), sessionDataStoreProvider.get(), databaseHandlerProvider.get(), moshiProvider.get(), networkConnectivityHandlerProvider.get(), networkServiceAnalyticsUtilsProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the providers without calling any of them.
   */
  public static NetworkServiceFactoryFactory create(
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<SessionDataStore> sessionDataStoreProvider,
      Provider<DatabaseHandler> databaseHandlerProvider, Provider<Moshi> moshiProvider,
      Provider<SettingsController> networkConnectivityHandlerProvider,
      Provider<NetworkAnalyticsReporter> networkServiceAnalyticsUtilsProvider) {
    return new NetworkServiceFactoryFactory(okHttpClientBuilderProvider, retrofitBuilderProvider, httpLoggingInterceptorProvider, sessionDataStoreProvider, databaseHandlerProvider, moshiProvider, networkConnectivityHandlerProvider, networkServiceAnalyticsUtilsProvider);
  }

  /**
   * Calls the constructor directly, with no null check like the service factories' Preconditions
   * call, so arguments reach NetworkServiceFactory exactly as given. The argument order must
   * follow that constructor's parameter order.
   */
  public static NetworkServiceFactory newNetworkServiceFactory(
      OkHttpClient.Builder okHttpClientBuilder,
      Retrofit.Builder retrofitBuilder,
      HttpLoggingInterceptor httpLoggingInterceptor, SessionDataStore sessionDataStore,
      DatabaseHandler databaseHandler, Moshi moshi,
      SettingsController networkConnectivityHandler,
      NetworkAnalyticsReporter networkServiceAnalyticsUtils) {
    return new NetworkServiceFactory(okHttpClientBuilder, retrofitBuilder, httpLoggingInterceptor, sessionDataStore, databaseHandler, moshi, networkConnectivityHandler, networkServiceAnalyticsUtils);
  }
}
