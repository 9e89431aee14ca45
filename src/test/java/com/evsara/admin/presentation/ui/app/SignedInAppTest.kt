package com.evsara.admin.presentation.ui.app

import android.content.Context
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import session.SessionDataStoreImplementation

/**
 * SignInFlowTest's start for the signed-in jobs: the backend stand-in, the app's own AppActivity and
 * Hilt graph, and the stand-in's admin signed in to Home.
 */
abstract class SignedInAppTest {
    @get:Rule val compose = createEmptyComposeRule()

    protected val backend = BackendStandIn()
    protected val context = ApplicationProvider.getApplicationContext<Context>()
    protected val session = SessionDataStoreImplementation(context)
    protected var app: ActivityScenario<AppActivity>? = null

    /** What the backend is set to before the app starts (its version info, say). */
    protected open fun beforeStart() {}

    @Before fun start() {
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        runBlocking { session.clearSession() }
        beforeStart()
        app = ActivityScenario.launch(AppActivity::class.java)
    }

    @After fun stop() {
        app?.close()
        backend.shutdown()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    protected fun signInToHome() {
        awaitText("Sign in")
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("admin@example.org")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("fairway-42")
        compose.onNodeWithText("Next").performClick()
        awaitText("My Account")
    }

    protected fun exists(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    protected fun awaitText(text: String) = compose.waitUntil(10_000) { exists(text) }

    protected fun restart() {
        app?.close()
        app = ActivityScenario.launch(AppActivity::class.java)
    }
}
