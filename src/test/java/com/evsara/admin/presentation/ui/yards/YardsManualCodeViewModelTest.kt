/*
 * Runs YardsManualCodeViewModel against a real YardsRepositoryImpl whose Retrofit client talks to
 * the loopback backend. viewModel() starts the server, logs in with no token to obtain one, then
 * builds the FileService client with that token attached. The test types a code, waits for an
 * OrderLoaded event and checks its summary, acknowledges it, then types an unknown code and waits
 * for an error dialog. Because results arrive through the main looper, each wait goes through
 * awaitUntil, which idles that looper.
 */
package com.evsara.admin.presentation.ui.yards

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthService
import app.core.DateUtilsImpl
import app.core.NumberFormatter2
import app.permission.PermissionService
import app.permission.SystemPermission
import app.result2.process
import app.yards.YardsRepositoryImpl
import backend.BackendStandIn
import calladapter.ErrorCallAdapterFactory
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel
import com.evsara.admin.storage.common.db.EvsaraDatabase
import androidx.room.Room
import com.squareup.moshi.Moshi
import dialog.DialogState
import dispatchers.DefaultDispatcherProvider
import event.YardsEvent
import files.FileService
import inject.ResourceProviderImplementation
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import order.summary.OrderUiMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import yards2.FormatOrderNumberUseCase
import yards2.FormatYardsPriceUseCase

/** Job 22 through the manual code screen's ViewModel: a typed code completes its order; an unknown one shows the app's error. */
@RunWith(RobolectricTestRunner::class)
class YardsManualCodeViewModelTest {
    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * allowMainThreadQueries lets DAO calls made on the main thread pass Room's thread check.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, EvsaraDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Starts the server itself, so the test calls it once, before typing any code.
     */
    private fun viewModel(): YardsManualCodeViewModel {
        val baseUrl = backend.start()
        // The interceptor adds "Authorization: Bearer <token>" only when token is non-null; the
        // login call uses null, since AdminAccount/Login is one of the backend's public groups.
        fun retrofit(token: String?) = Retrofit.Builder().baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(ErrorCallAdapterFactory { _, _, _ -> })
            .build()
        // The backend answers a correct login with a fresh random token that it records in its
        // sessions map, and that token is what authToken holds here.
        val token = runBlocking { retrofit(null).create(AuthService::class.java).login(LoginRequestDto("admin@example.org", "fairway-42")).process().authToken }
        val dates = DateUtilsImpl()
        // Only this client carries the token, so the order lookups are made as the signed-in
        // admin.
        val yards = YardsRepositoryImpl(retrofit(token).create(FileService::class.java), database.getFacilityInfoDao(), dates, DefaultDispatcherProvider())
        val resources = ResourceProviderImplementation(context)
        // Every permission reads as not granted; the test only types codes.
        val camera = object : PermissionService { override fun isGranted(systemPermission: SystemPermission) = false }
        val mapper = OrderUiMapper(FormatOrderNumberUseCase(), FormatYardsPriceUseCase(NumberFormatter2()), dates, resources)
        // facilityId is passed as the string "101", the seeded facility the admin owns.
        return YardsManualCodeViewModel(SavedStateHandle(mapOf("facilityId" to "101")), camera, yards, mapper)
            .apply { resourceProvider = resources }
    }

    /** Runs the main looper until [done] holds (the lookups run on the IO dispatcher), for at most 5 s. */
    private fun awaitUntil(done: () -> Boolean) {
        // If the deadline passes, the loop just ends and the assertions that follow report the
        // failure.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After fun tearDown() { database.close(); backend.shutdown() }

    @Test fun typedCodeCompletesTheOrderAndAnUnknownCodeShowsTheError() {
        val model = viewModel()
        model.onCodeEntered("4821")
        // The lookup completes the order and then posts OrderLoaded as the screen's event.
        awaitUntil { model.getEvents().value is YardsEvent.OrderLoaded }
        val summary = (model.getEvents().value as YardsEvent.OrderLoaded).summary
        assertTrue(summary.secondaryText.startsWith("Sleeve of balls x "))
        assertEquals(1, summary.status)
        // After this, the event reads YardsEvent.Acknowledge, which the last assertion relies on.
        model.acknowledgeEvent()

        model.onCodeEntered("9999")
        awaitUntil { model.uiEvents.value is DialogState.ErrorDialog }
        assertTrue(model.getUiState().value.isError)
        assertTrue(model.uiEvents.value is DialogState.ErrorDialog)
        // The failed lookup shows its error through uiEvents and the UI state, and leaves the
        // acknowledged event unchanged.
        assertEquals(YardsEvent.Acknowledge, model.getEvents().value)
    }
}
