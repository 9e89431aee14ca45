package app.round.remote

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthService
import app.cache.datasource.CacheDataSource
import app.core.DateUtilsImpl
import app.core.MoshiJsonParser
import app.course.model.AddHolePictureRequest
import app.course.model.RemoveHolePictureRequest
import app.course.model.SaveHoleLocationRequest
import app.course.model.TeeBoxUpdate
import app.di.providers.ServiceModule
import app.injection.HoleDetailsDataSource
import app.result2.process
import app.solrino.SaveSolriNoRequest
import app.storage.dao.DatabaseHandlerImplementation
import backend.BackendStandIn
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import com.evsara.admin.storage.common.db.EvsaraDatabase
import di.NetworkServiceFactory
import di.NetworkServiceModule
import dispatchers.DefaultDispatcherProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import locationtypes.LocationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionDataStore

/** The GPS repository against the stand-in backend, signed in as the seeded admin (facility 101, course 1011). */
@RunWith(RobolectricTestRunner::class)
class GpsRepositoryImplementationTest {
    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, EvsaraDatabase::class.java).allowMainThreadQueries().build()
    private var token: String? = null
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionDataStore::class.java)) { _, method, _ ->
        when {
            method.name == "observeToken" || method.name == "observeRefreshToken" -> token?.let { flowOf(it) } ?: emptyFlow<String>()
            method.returnType == Flow::class.java -> emptyFlow<String>()
            else -> null
        }
    } as SessionDataStore
    private lateinit var module: NetworkServiceModule
    private lateinit var factory: NetworkServiceFactory

    @Before fun setUp() = runBlocking {
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        val http = ServiceModule()
        val moshi = http.provideMoshi()
        factory = NetworkServiceFactory(http.provideContextService(context), http.provideMoshiService(moshi),
            http.provideService(), session,
            DatabaseHandlerImplementation(database, database.getUserInfoDao(), database.getFacilityInfoDao(),
                database.getAggregatorInfoDao(), database.getFeedInfoDao(), database.getBrasaVioPaymentDao()), moshi,
            connectivity.NetworkConnectivityHandler(context), app.network.analytics.NetworkAnalyticsReporter(app.analytics.LoggingAnalyticsTracker(),
                app.lifecycle.ProcessLifecycleObserver(), host.HostEntityContextProvider(hostcontext.HostContextDataHolder())))
        module = NetworkServiceModule()
        val auth: AuthService = module.provideAuthService(factory)
        token = auth.login(LoginRequestDto("admin@example.org", "fairway-42")).process().authToken
    }

    @After fun tearDown() {
        backend.shutdown()
        database.close()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    // A new repository with its own caches, as when the screen is opened again; the database stays.
    private fun repository(): RoundApi {
        val dateUtils = DateUtilsImpl()
        val adminService = module.provideAdminService(factory)
        return GpsRepositoryImplementation(database.getHoleDetailsDao(), HoleDetailsDataSource(adminService, dateUtils),
            database.getFacilityInfoDao(), adminService, database.getSolriNoDao(), CacheDataSource(dateUtils),
            MoshiJsonParser(ServiceModule().provideMoshi()), dateUtils, DefaultDispatcherProvider())
    }

    @Test fun greenLocationSetForHoleOneIsStoredAndShownAfterReopening() = runBlocking {
        val holes = repository().getHoleDetails(facilityId = 101, courseId = 1011)
        val holeOne = holes.single { it.number == 1 }
        // A hole with no location yet comes with no greens locations and no update time.
        assertTrue(holeOne.greensLocations.isEmpty())
        assertEquals(null, holeOne.updatedAt)

        val saved = repository().saveHoleLocation(SaveHoleLocationRequest(101, 1011, holeOne.id,
            LocationType.GREEN_CENTER, 41.8812, -87.6301, null, null))
        assertEquals(LocationType.GREEN_CENTER, saved?.type)
        assertEquals(41.8812, backend.gps.holes.getValue(holeOne.id).greens.single().latitude, 0.0)

        val reopened = repository().getHoleDetails(101, 1011, forceRefresh = false).single { it.id == holeOne.id }
        val green = reopened.greensLocations.single()
        assertEquals(LocationType.GREEN_CENTER, green.type)
        assertEquals(-87.6301, green.coordinates!!.longitude, 0.0)
        assertNotNull(reopened.updatedAt)
    }

    @Test fun teeBoxMovesAndPhotoIsAddedAndRemoved() = runBlocking {
        val repository = repository()
        val hole = repository.getHoleDetails(101, 1011).single { it.number == 2 }
        val teeBox = hole.teeBoxLocation.first()
        repository.saveTeeBoxLocation(TeeBoxUpdate(101, 1011, teeBox.id, 41.9, -87.7))
        val moved = repository.getHoleById(101, hole.id)!!.teeBoxLocation.single { it.id == teeBox.id }
        assertEquals(41.9, moved.coordinates.latitude, 0.0)

        val url = repository.addHolePicture(AddHolePictureRequest(101, hole.id, byteArrayOf(1, 2, 3), 0))
        assertEquals(listOf(url), backend.gps.holes.getValue(hole.id).pictures)
        repository.removePicture(RemoveHolePictureRequest(101, hole.id, url))
        assertTrue(backend.gps.holes.getValue(hole.id).pictures.isEmpty())
    }

    @Test fun drivingRangeGetsAFlagLocation() = runBlocking {
        val repository = repository()
        val range = repository.getDrivingRanges(101, forceRefresh = true).single()
        assertTrue(range.gps.isEmpty())
        val flag = repository.saveSolriNo(SaveSolriNoRequest(range.id, 101, null, "150", "#FF0000", 41.88, -87.63))!!
        val stored = repository.getDrivingRanges(101).single().gps.single()
        assertEquals(flag.id, stored.id)
        assertEquals(41.88, stored.coordinates!!.latitude, 0.0)

        repository.deleteSolriNoFlag(101, flag.id)
        assertTrue(repository.getDrivingRanges(101).single().gps.isEmpty())
    }
}
