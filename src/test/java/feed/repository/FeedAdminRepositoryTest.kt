/*
 * Logs in against the loopback backend, builds FeedAdminRepositoryImpl on a Retrofit client that
 * sends the new token, and checks facility 101's publish locations. The full list keeps a facility
 * and an aggregator in that order, while getFacilities keeps only the facility entries. The
 * TimeFormatter given to the repository throws on any call, so a date lookup on this path fails
 * the test.
 */
package feed.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthService
import app.core.TimeFormatter
import app.feed.api.FacilityFeedApi
import app.result2.process
import backend.BackendStandIn
import calladapter.ErrorCallAdapterFactory
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import com.evsara.admin.storage.common.db.EvsaraDatabase
import com.squareup.moshi.Moshi
import dispatchers.DefaultDispatcherProvider
import feed.Feed2
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy

/** Job 9's feed filter: of the feeds a facility can publish to, only the facilities become filters. */
@RunWith(RobolectricTestRunner::class)
class FeedAdminRepositoryTest {
    private val backend = BackendStandIn()
    /**
     * allowMainThreadQueries lets the facility DAO be used from the runBlocking thread without
     * tripping Room's main-thread check.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EvsaraDatabase::class.java)
        .allowMainThreadQueries().build()
    // The lookups here read no dates.
    private val dates = Proxy.newProxyInstance(TimeFormatter::class.java.classLoader, arrayOf(TimeFormatter::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as TimeFormatter

    /**
     * Runs after each test, even a failing one, so the server and database do not outlive the
     * test.
     */
    @After fun tearDown() { database.close(); backend.shutdown() }

    @Test fun filtersKeepOnlyTheFacilitiesAmongThePublishLocations() = runBlocking {
        val baseUrl = backend.start()
        // The Authorization header is added only for a non-null token; the login itself runs
        // without one, since the backend accepts login without a session.
        fun retrofit(token: String?) = Retrofit.Builder().baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(ErrorCallAdapterFactory { _, _, _ -> })
            .build()
        // The token is a random id that the backend maps to the admin account until logout.
        val token = retrofit(null).create(AuthService::class.java).login(LoginRequestDto("admin@example.org", "fairway-42")).process().authToken
        // The feed API client is built with the token, so its calls run as the admin.
        val repository = FeedAdminRepositoryImpl(retrofit(token).create(FacilityFeedApi::class.java),
            database.getFacilityInfoDao(), dates, DefaultDispatcherProvider())

        val locations = repository.getPublishLocations(101)
        // Types are compared in the order the repository returns them, so a change in order fails
        // the test too.
        assertEquals(listOf(Feed2.Type.FACILITY, Feed2.Type.AGGREGATOR), locations.map { it.type })
        // Of the two locations, only the facility with id 101 becomes a filter.
        assertEquals(listOf(101), repository.getFacilities(101).map { it.facilityId })
    }
}
