package app.auth

import app.result2.process
import backend.BackendStandIn
import calladapter.ErrorCallAdapterFactory
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import com.evsara.shared.common.models.exceptions.ApiException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class AuthServiceLoginTest {
    private val backend = BackendStandIn()
    private lateinit var authService: AuthService

    @Before fun setUp() {
        authService = Retrofit.Builder().baseUrl(backend.start())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(ErrorCallAdapterFactory { _, _, _ -> })
            .build().create(AuthService::class.java)
    }

    @After fun tearDown() = backend.shutdown()

    @Test fun rightPasswordGivesASessionToken() = runBlocking {
        val session = authService.login(LoginRequestDto("admin@example.org", "fairway-42")).process()
        assertTrue(!session.authToken.isNullOrBlank())
        assertTrue(backend.sessions.containsKey(session.authToken))
    }

    @Test fun wrongPasswordThrowsTheBackendsError() = runBlocking {
        val error = runCatching { authService.login(LoginRequestDto("admin@example.org", "bogey")).process() }.exceptionOrNull()
        assertTrue("$error", error is ApiException)
        assertEquals(17, (error as ApiException).code)
        assertTrue(backend.sessions.isEmpty())
    }
}
