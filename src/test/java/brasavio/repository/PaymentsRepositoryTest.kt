/*
 * Runs the BrasaVio payments repository and YardsRepositoryImpl against a BackendStandIn server,
 * with an in-memory Room database as their cache. setUp logs in once through a Retrofit without a
 * token, then builds a second Retrofit that adds the bearer token to every request and creates
 * both repositories from it. The payments test creates two requests, filters them, pays one
 * through the backend's own endpoint, refunds it and deletes the other. It reads results both
 * directly and from the observe flows. The yards test completes an order by code and expects
 * ApiException for a repeat and for an unknown code.
 */
package brasavio.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthService
import app.core.TimeFormatter
import app.result2.process
import app.yards.YardsRepositoryImpl
import backend.BackendStandIn
import brasavio.BrasaVioService
import calladapter.ErrorCallAdapterFactory
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import com.evsara.admin.storage.common.db.EvsaraDatabase
import com.evsara.shared.common.models.exceptions.ApiException
import com.squareup.moshi.Moshi
import dispatchers.DefaultDispatcherProvider
import files.FileService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.BrasaVioPayment.BrasaVioPaymentStatus
import payment.PaymentRequest
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Jobs 20-22 below the screens: the payments and yards repositories against the backend stand-in, cached in Room. */
@RunWith(RobolectricTestRunner::class)
class PaymentsRepositoryTest {
    private val backend = BackendStandIn()
    /**
     * allowMainThreadQueries lets DAO calls made on the test thread under runBlocking run instead
     * of throwing.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EvsaraDatabase::class.java)
        .allowMainThreadQueries().build()

    // The two TimeFormatter members the repositories use, on java.time (the app's implementation is not in the build yet).
    private val dates = Proxy.newProxyInstance(TimeFormatter::class.java.classLoader, arrayOf(TimeFormatter::class.java)) { _, m, a ->
        val zone = ZoneId.of((a[1] as String).ifBlank { "UTC" })
        // Both handled members take the value, then the zone id (blank means UTC), then the
        // pattern. For example, formatZonedDateTime(0L, "", "yyyy") gives "1970". Any other
        // TimeFormatter member throws, so a repository that starts using one fails here at once.
        when (m.name) {
            "parseZonedDateTime" -> LocalDateTime.parse(a[0] as String, DateTimeFormatter.ofPattern(a[2] as String)).atZone(zone).toEpochSecond()
            "formatZonedDateTime" -> DateTimeFormatter.ofPattern(a[2] as String).format(Instant.ofEpochSecond(a[0] as Long).atZone(zone))
            else -> throw UnsupportedOperationException(m.name)
        }
    } as TimeFormatter
    private lateinit var payments: PaymentRepository
    private lateinit var yards: YardsRepositoryImpl

    @Before fun setUp() = runBlocking {
        val baseUrl = backend.start()
        // With a null token, this builds the client used only for the login; with a token, every
        // request gets an Authorization header of "Bearer " plus the token. The error call adapter
        // gets a callback that ignores its three arguments.
        fun retrofit(token: String?) = Retrofit.Builder().baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(ErrorCallAdapterFactory { _, _, _ -> })
            .build()
        // process() throws if the login fails, so setUp stops here instead of building
        // repositories that have no session.
        val token = retrofit(null).create(AuthService::class.java).login(LoginRequestDto("admin@example.org", "fairway-42")).process().authToken
        val signedIn = retrofit(token)
        // The implementation is internal to the app's module, so it is built through its constructor here.
        payments = Class.forName("brasavio.repository.BrasaVioRepositoryImplementation").constructors.single().newInstance(
            signedIn.create(BrasaVioService::class.java), database.getFacilityInfoDao(),
            database.getBrasaVioPaymentDao(), dates, DefaultDispatcherProvider()) as PaymentRepository
        yards = YardsRepositoryImpl(signedIn.create(FileService::class.java), database.getFacilityInfoDao(), dates, DefaultDispatcherProvider())
    }

    @After fun tearDown() { database.close(); backend.shutdown() }

    @Test fun paymentRequestIsPaidRefundedAndAnotherDeleted() = runBlocking {
        val shop = payments.makePayment(PaymentRequest(101, 11, 1, 25.0, "Lesson"))
        val bar = payments.makePayment(PaymentRequest(101, 12, 2, 8.5, ""))
        // A new request starts PENDING with a non-blank reference, and that reference is the code
        // paid later through payByCode.
        assertEquals(BrasaVioPaymentStatus.PENDING, shop.status)
        assertTrue(shop.reference.isNotBlank())

        // The list and the location filter.
        assertEquals(setOf(shop.id, bar.id), payments.getPayments(101, null, true).map { it.id }.toSet())
        // Filtering by 1 keeps only shop, the request built with 1 where bar has 2.
        assertEquals(listOf(shop.id), payments.getPayments(101, 1, true).map { it.id })

        // A pending payment can't be refunded; once the golfer pays its QR code, the status says so.
        assertTrue(runCatching { payments.refundPayment(101, shop.id) }.exceptionOrNull() is ApiException)
        // The payment is made on the backend's side, outside the repository, and payByCode must
        // report it accepted.
        assertTrue(backend.paymentsEndpoints.payByCode(shop.reference, tip = 2.0))
        // This read comes after payByCode, so its COMPLETED status and payment method must reflect
        // the payment made outside the repository.
        val paid = payments.getPayment(101, shop.id, true)
        assertEquals(BrasaVioPaymentStatus.COMPLETED, paid.status)
        assertEquals("Pat Golfer", paid.paymentMethod)

        payments.refundPayment(101, shop.id)
        // The first value observePayment emits must already read REFUNDED, so the refund has
        // reached the Room cache by the time refundPayment returns.
        assertEquals(BrasaVioPaymentStatus.REFUNDED, payments.observePayment(101, shop.id).first().status)

        payments.deletePayment(101, bar.id)
        // A deleted request must be gone both from the observed list and from the backend's own
        // payments map.
        assertEquals(listOf(shop.id), payments.observePayments(101).first().map { it.id })
        assertFalse(backend.paymentsEndpoints.payments.containsKey(bar.id))
    }

    @Test fun typedOrderCodeCompletesTheOrderAndAnUnknownOneFails() = runBlocking {
        val order = yards.completeRedemption(101, "4821")
        assertEquals("Sleeve of balls", order.product)
        // The completed order comes back with its product name and status 1.
        assertEquals(1, order.status)
        // A second completion and an unknown code both answer with the backend's error.
        assertEquals("This order was already completed", (runCatching { yards.completeRedemption(101, "4821") }.exceptionOrNull() as ApiException).message)
        assertTrue(runCatching { yards.completeRedemption(101, "9999") }.exceptionOrNull() is ApiException)
    }
}
