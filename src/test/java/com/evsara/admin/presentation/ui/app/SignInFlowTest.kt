/*
 * Drives sign-in end to end through the launched AppActivity, with the app's network base URL
 * pointed at a BackendStandIn through a system property set before launch. Each test first clears
 * the session store so the app opens on sign-in. signIn then fills the form through Compose
 * semantics. The tests check both sides of the result: the token stored in
 * SessionDataStoreImplementation and the backend's sessions map.
 */
package com.evsara.admin.presentation.ui.app

import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import di.NetworkServiceModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import screen.Screen
import session.SessionDataStoreImplementation

/**
 * The app as it starts: App, AppActivity and its Hilt graph against the stand-in backend. Native
 * graphics puts these tests in their own Robolectric sandbox, so the app's one-per-process session
 * DataStore here is not the one SessionDataStoreImplementationTest opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFlowTest {
    /**
     * An empty compose rule hosts no content of its own; the tests attach it to whatever
     * ActivityScenario brings up.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Shares the application context with the app, so the tests can read the token the app saved
     * after sign-in.
     */
    private val session = SessionDataStoreImplementation(context)
    /**
     * lateinit because launching has to wait until start has set the URL and cleared the session;
     * the restart test reassigns it.
     */
    private lateinit var app: ActivityScenario<AppActivity>

    @Before fun start() {
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        // A token left from an earlier run would send the app past sign-in, so the store is
        // emptied before launch.
        runBlocking { session.clearSession() }
        app = ActivityScenario.launch(AppActivity::class.java)
    }

    @After fun stop() {
        // The activity is closed before the backend shuts down, and the property is cleared last
        // so no later test in the JVM sees this URL.
        app.close()
        backend.shutdown()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    private fun signIn(email: String, password: String) {
        // The form appears asynchronously after launch, so this polls for up to 10 000 ms before
        // touching it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        // Empty fields leave the form invalid, so Next is refused until both are filled.
        compose.onNodeWithText("Next").assertIsNotEnabled()
        // Matching on the set-text action picks the editable field rather than any other node
        // showing the same text.
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput(password)
        // With both fields filled, Next is enabled and the click is accepted.
        compose.onNodeWithText("Next").performClick()
    }

    @Test fun theStandInAccountSignsInToHomeAndStaysSignedInAfterARestart() {
        signIn("admin@example.org", "fairway-42")
        // The disappearance of every Sign in node is the signal that navigation has left the
        // sign-in screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isEmpty() }
        // first() reads the currently stored token. A null or unknown token fails containsKey, so
        // the check proves that the app saved the exact token the backend issued.
        val token = runBlocking { session.observeToken().first() }
        assertEquals(true, backend.sessions.containsKey(token))

        // A restart starts on the signed-in graph (splash, then Home), not on sign-in.
        app.close()
        // Relaunching in the same process keeps the DataStore contents, so the new activity should
        // find the saved token.
        app = ActivityScenario.launch(AppActivity::class.java)
        // startScreen stays null until the view model's session state has a value, so the wait
        // polls it.
        compose.waitUntil(10_000) { startScreen() != null }
        assertEquals(Screen.SignedIn, startScreen())
        assertEquals(0, compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().size)
    }

    private fun startScreen(): Screen? {
        var screen: Screen? = null
        // onActivity runs the block on the main thread and returns only after it finishes, so the
        // local var is set before it is returned.
        app.onActivity { screen = it.viewModel.getSessionStateFlow().value?.initialScreen }
        return screen
    }

    @Test fun aWrongPasswordShowsTheBackendsErrorAndStaysOnSignIn() {
        // A password the backend rejects for this account.
        signIn("admin@example.org", "bogey")
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("The email or password is incorrect").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Sign in").assertExists()
        // A failed sign-in stores nothing, so the session cleared in start still reads null.
        assertNull(runBlocking { session.observeToken().first() })
    }
}
