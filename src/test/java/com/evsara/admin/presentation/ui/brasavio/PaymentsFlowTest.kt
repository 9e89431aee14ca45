package com.evsara.admin.presentation.ui.brasavio

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.colors.DisabledColor
import backend.BackendStandIn
import backend.PaymentsEndpoints
import com.evsara.admin.presentation.ui.app.AppActivity
import di.NetworkServiceModule
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSystemClock
import session.SessionDataStoreImplementation

/**
 * Jobs 20-23 from the app's start: sign in against the stand-in backend, open the job from Home's
 * menu (facility 101, whose BrasaVio is "Pine Cash") and use its screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class PaymentsFlowTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    private val payments = backend.paymentsEndpoints
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val session = SessionDataStoreImplementation(context)
    private lateinit var app: ActivityScenario<AppActivity>

    @Before fun start() {
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        runBlocking { session.clearSession() }
        // As in SignedInAppTest: the app's click throttle drops clicks within 300 ms of boot time 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        app = ActivityScenario.launch(AppActivity::class.java)
    }

    @After fun stop() {
        app.close()
        backend.shutdown()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    private fun exists(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(30_000) { exists(text) }

    private fun waitUntilGone(text: String) = compose.waitUntil(30_000) { !exists(text) }

    /** Signs in as the stand-in's admin and opens Home's menu item [item]. */
    private fun open(item: String) {
        waitFor("Sign in")
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("admin@example.org")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("fairway-42")
        compose.onNodeWithText("Next").performClick()
        waitFor(item)
        compose.onNodeWithText(item).performClick()
    }

    /** A payment request of facility 101 as the backend holds it; paid ones were paid by Pat Golfer. */
    private fun seed(id: Int, locationId: Int, amount: Double, status: Int) {
        payments.payments[id] = PaymentsEndpoints.Payment(101, id, locationId, 11, amount, "", "BV-101-$id",
            Instant.parse("2026-05-01T10:00:00Z").plusSeconds(id.toLong())).apply {
            this.status = status
            if (status != PaymentsEndpoints.PENDING) { customerFirstName = "Pat"; customerLastName = "Golfer" }
        }
    }

    /** The options button of the payments list row showing [amount]. */
    private fun optionsOf(amount: String): SemanticsNodeInteraction =
        compose.onNode(hasClickAction() and hasAnySibling(hasText(amount)), useUnmergedTree = true)

    /**
     * Waits until the list's pull-refresh spinner has stopped, as a user would before a tap: the
     * list's refresh ends by clearing the screen's pending action (a "New payment" tap, an open
     * options dialog).
     */
    private fun waitForListRefresh() = compose.waitUntil(30_000) {
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate), useUnmergedTree = true)
            .fetchSemanticsNodes().isEmpty()
    }

    private fun popupItem(text: String) = compose.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isPopup()))

    @Test fun brasaVioListsTheFacilitysPaymentsAndFiltersThemByLocation() {
        seed(9001, locationId = 1, amount = 45.0, status = PaymentsEndpoints.COMPLETED)
        seed(9002, locationId = 2, amount = 12.5, status = PaymentsEndpoints.PENDING)
        seed(9003, locationId = 1, amount = 30.0, status = PaymentsEndpoints.PENDING)
        open("Manage Pine Cash")
        listOf("$45.00", "$12.50", "$30.00").forEach { waitFor(it) }
        compose.onNodeWithText("Pat Golfer").assertExists()

        // The location filter: only the Snack Bar's request stays.
        compose.onNodeWithText("All").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Snack Bar") and hasAnyAncestor(isPopup())).fetchSemanticsNodes().isNotEmpty() }
        popupItem("Snack Bar").performClick()
        waitUntilGone("$45.00")
        waitUntilGone("$30.00")
        compose.onNodeWithText("$12.50").assertExists()
    }

    @Test fun aPaidPaymentIsRefundedAndAPendingOneDeletedFromTheList() {
        seed(9001, locationId = 1, amount = 45.0, status = PaymentsEndpoints.COMPLETED)
        seed(9002, locationId = 2, amount = 12.5, status = PaymentsEndpoints.PENDING)
        open("Manage Pine Cash")
        waitFor("$45.00")
        waitFor("$12.50")

        // A paid payment offers a refund (a pending one does not), asked for once more before it runs.
        waitForListRefresh()
        optionsOf("$45.00").performClick()
        waitFor("Refund payment")
        compose.onNodeWithText("Request again").assertExists()
        compose.onNodeWithText("Refund payment").performClick()
        waitFor("Refund this payment?")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(30_000) { payments.payments[9001]?.status == PaymentsEndpoints.REFUNDED }
        waitFor("The payment was refunded.")
        waitFor("Refunded")

        // A pending payment is deleted, here and at the backend.
        waitForListRefresh()
        optionsOf("$12.50").performClick()
        waitFor("Delete payment")
        compose.onAllNodesWithText("Refund payment").fetchSemanticsNodes().let { assertEquals(0, it.size) }
        compose.onNodeWithText("Delete payment").performClick()
        waitFor("Delete this payment request?")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(30_000) { !payments.payments.containsKey(9002) }
        waitUntilGone("$12.50")
    }

    @Test fun aPaidPaymentsSummaryRefundsItAfterConfirmation() {
        seed(9001, locationId = 1, amount = 45.0, status = PaymentsEndpoints.COMPLETED)
        open("Manage Pine Cash")
        waitFor("$45.00")
        waitForListRefresh()
        compose.onNodeWithText("$45.00").performClick()
        waitFor("Payment status")
        compose.onNodeWithText("Refund payment").performClick()
        waitFor("Refund this payment?")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(30_000) { payments.payments[9001]?.status == PaymentsEndpoints.REFUNDED }
        waitFor("Refunded")
    }

    @Test fun aNewPaymentRequestRefusesAnEmptyOrMalformedAmountThenShowsItsQrCodeAndStatus() {
        seed(9001, locationId = 1, amount = 45.0, status = PaymentsEndpoints.COMPLETED)
        open("Manage Pine Cash")
        waitFor("$45.00")
        waitForListRefresh()
        compose.onNodeWithText("New payment").performClick()
        waitFor("Generate QR code")
        val amount = compose.onNode(hasSetTextAction() and hasText("Amount"))

        // Only the dollar sign: nothing to request.
        compose.onNodeWithText("Generate QR code").assertIsNotEnabled()
        // Letters don't parse as an amount: the field keeps its last valid text and stays refused.
        amount.performTextReplacement("$1x")
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and hasText("$", substring = false)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Generate QR code").assertIsNotEnabled()

        amount.performTextReplacement("$25")
        compose.waitUntil(5_000) { runCatching { compose.onNodeWithText("Generate QR code").assertIsEnabled() }.isSuccess }
        compose.onNodeWithText("Generate QR code").performClick()

        // The request's QR code (its lookup code) and its status, while the golfer hasn't paid.
        waitFor("Waiting for payment")
        val request = payments.payments.values.single { it.id != 9001 }
        assertEquals(25.0, request.amount, 0.0)
        waitFor(request.lookupCode)
        compose.onNodeWithText("$25.00").assertExists()

        // Once the golfer pays, a refresh shows the paid payment's summary. The refresh's own end can
        // land after the paid row and put the pending layout back, so the test taps Refresh again, as
        // a user would. The answer to the screen's earlier status check can also land after the paid
        // row and leave the summary empty on the pending row; the app's next status check (10 s on
        // its own clock) then brings the paid one.
        payments.payByCode(request.lookupCode, tip = 5.0)
        compose.waitUntil(30_000) {
            if (exists("Refresh")) runCatching { compose.onNodeWithText("Refresh").assertIsEnabled().performClick() }
            else if (!exists("Payment status")) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            exists("Payment status") && exists("$5.00")
        }
    }

    @Test fun typedDigitsGoAfterTheDollarSignOfAnEmptyOrAPrefilledAmount() {
        seed(9001, locationId = 1, amount = 45.0, status = PaymentsEndpoints.COMPLETED)
        open("Manage Pine Cash")
        waitFor("$45.00")
        waitForListRefresh()
        compose.onNodeWithText("New payment").performClick()
        waitFor("Generate QR code")
        // Typed key by key, as on the keyboard.
        "12.5".forEach { compose.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("$it") }
        compose.onNodeWithText("Generate QR code").performClick()
        waitFor("Waiting for payment")
        assertEquals(12.5, payments.payments.values.single { it.id != 9001 }.amount, 0.0)

        // The paid one requested again: its amount comes prefilled, is cleared and typed anew.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("$12.50")
        waitForListRefresh()
        optionsOf("$45.00").performClick()
        waitFor("Request again")
        compose.onNodeWithText("Request again").performClick()
        waitFor("Generate QR code")
        val amount = compose.onNode(hasSetTextAction() and hasText("Amount"))
        // Digits typed after a cursor placed inside the amount go there, in the order typed.
        amount.assertTextContains("$45.00").performSemanticsAction(SemanticsActions.SetSelection) { it(2, 2, true) }
        "12".forEach { amount.performTextInput("$it") }
        amount.assertTextContains("$4125.00").performTextClearance()
        "20".forEach { amount.performTextInput("$it") }
        compose.onNodeWithText("Generate QR code").performClick()
        compose.waitUntil(30_000) { payments.payments.values.any { it.amount == 20.0 } }
    }

    @Test fun aYardsOrderIsCompletedByItsTypedCodeAndAnUnknownCodeShowsTheError() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        open("Yards")
        waitFor("Enter code manually")
        compose.onNodeWithText("Enter code manually").performClick()
        waitFor("Enter order code")

        // An unknown code: the backend's error, and no order changes.
        compose.onNode(hasSetTextAction()).performTextInput("9999")
        waitFor("No order has this code")
        compose.waitUntil(30_000) { codeFieldShowsError() }
        assertEquals(PaymentsEndpoints.ORDER_PENDING, payments.orders.getValue("3307").status)

        // A known code completes its order; the field empties for the next one.
        compose.onNode(hasSetTextAction()).performTextReplacement("3307")
        compose.waitUntil(30_000) { payments.orders.getValue("3307").status == PaymentsEndpoints.ORDER_COMPLETED }
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction() and hasText("3307")).fetchSemanticsNodes().isEmpty() }
        // Its confirmation stays until closed.
        waitFor("Order completed")
        compose.waitForIdle()
        compose.onNodeWithText("Order completed").assertExists()
        compose.onNodeWithText("Close").performClick()
        waitUntilGone("Order completed")
        // Back on the entry screen after the success, the code field no longer shows the error.
        compose.waitUntil(30_000) { !codeFieldShowsError() }

        // Back on the scanner, the camera allowed, a code the scanner reads completes that order
        // and shows it as complete.
        compose.onNodeWithText("Scan code").performClick()
        waitFor("Enter code manually")
        scan("4821")
        waitFor("Order completed")
        waitFor("The order is complete.")
        assertEquals(PaymentsEndpoints.ORDER_COMPLETED, payments.orders.getValue("4821").status)
    }

    @Test fun theYardsScannerAsksForTheCameraAndOnceAllowedCompletesAScannedOrder() {
        open("Yards")
        waitFor("Enter code manually")
        var request: ShadowActivity.PermissionsRequest? = null
        compose.waitUntil(30_000) { app.onActivity { request = shadowOf(it).lastRequestedPermission }; request != null }
        val asked = request!!
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        // Allowed in the system's dialog: the scanner runs.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        app.onActivity { it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)) }
        scan("4821")
        waitFor("Order completed")
        assertEquals(PaymentsEndpoints.ORDER_COMPLETED, payments.orders.getValue("4821").status)
    }

    /** Whether the code field draws its cells greyed, as it does for a code that failed. */
    private fun codeFieldShowsError(): Boolean {
        val field = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInWindow
        var greyed = false
        app.onActivity { activity ->
            val screen = activity.window.decorView
            val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(picture))
            val xs = field.left.toInt().coerceAtLeast(0) until field.right.toInt().coerceAtMost(picture.width)
            val ys = field.top.toInt().coerceAtLeast(0) until field.bottom.toInt().coerceAtMost(picture.height)
            greyed = xs.any { x -> ys.any { y -> picture.getPixel(x, y) == DisabledColor.toArgb() } }
        }
        return greyed
    }

    /** Hands [code] to the scanner stand-in (its text field), as the camera would a read QR code. */
    private fun scan(code: String) {
        compose.waitForIdle()
        app.onActivity { activity ->
            val input = activity.window.decorView.editTexts().single()
            input.setText(code)
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }

    private fun View.editTexts(): List<EditText> =
        listOfNotNull(this as? EditText) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).editTexts() } } ?: emptyList())

    @Test fun marketingLinksListTheCoursesLinks() {
        open("Marketing Links")
        waitFor("https://example.org/pine-hollow/north/book")

        // The facility's other links are offered in the link picker.
        compose.onNodeWithText("Tee times").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Link") and hasAnyAncestor(isPopup())).fetchSemanticsNodes().isNotEmpty() }
        popupItem("Link").performClick()
        waitFor("https://example.org/pine-hollow/north/tour")
        assertFalse(compose.onAllNodesWithText("https://example.org/pine-hollow/north/book").fetchSemanticsNodes().isNotEmpty())

        compose.onNodeWithText("Copy link").performClick()
        waitFor("Copied")
    }
}
