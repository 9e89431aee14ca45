package app.di.providers

import android.content.Context
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The HTTP pieces di.NetworkServiceFactory builds every service from. The builders are unscoped:
 * each factory gets fresh ones, so the interceptors and call adapters it adds never pile up.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {
    /** Reads the DTOs through the tree's generated JsonAdapters (found by Moshi by name). */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    /** The client builder, with an HTTP cache in the app's cache folder. */
    @Provides
    fun provideContextService(@ApplicationContext context: Context): OkHttpClient.Builder =
        OkHttpClient.Builder().cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))

    /**
     * Unscoped: each injection gets a new builder with the Moshi converter already added.
     */
    @Provides
    fun provideMoshiService(moshi: Moshi): Retrofit.Builder =
        Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(moshi))

    /**
     * A new interceptor each time; its level stays at the library default, which logs nothing
     * until set.
     */
    @Provides
    fun provideService(): HttpLoggingInterceptor = HttpLoggingInterceptor()
}
