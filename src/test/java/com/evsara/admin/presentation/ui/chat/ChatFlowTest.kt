package com.evsara.admin.presentation.ui.chat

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
import com.evsara.admin.presentation.ui.app.AppActivity
import di.NetworkServiceModule
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import session.SessionDataStoreImplementation

/**
 * The chat from the app's start: sign in against the backend stand-in, open Home's Chat item (Pine
 * Hollow, facility 101, has chat on), and the chat screens run on the app's chat client, connected
 * as the facility's chat admin user with the token the backend hands out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFlowTest {
    @get:Rule val compose = createEmptyComposeRule()

    init {
        // The chat service stand-in lives for the process: start each test from an empty one (the
        // backend below registers its customers as chat users again).
        ChatService.reset()
    }

    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val session = SessionDataStoreImplementation(context)
    private lateinit var app: ActivityScenario<AppActivity>

    @Before fun start() {
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        runBlocking { session.clearSession() }
        app = ActivityScenario.launch(AppActivity::class.java)
    }

    @After fun stop() {
        app.close()
        backend.shutdown()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun openChatFromHome() {
        waitForText("Sign in")
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("admin@example.org")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("fairway-42")
        compose.onNodeWithText("Next").performClick()
        waitForText("Chat")
        compose.onNodeWithText("Chat").performClick()
        // Connected: the inbox of a chat user without channels offers to start one.
        waitForText("No conversations yet")
    }

    @Test fun theInboxListsTheAdminsChannelsAndASearchWithNoMatchEmptiesIt() {
        openChatFromHome()
        val client = ChatClient.instance()
        assertEquals("facility-101", client.getCurrentUser()?.id)

        // Channels the facility's chat user is in reach the open inbox as the service reports them.
        runBlocking {
            client.createChannel("messaging", "", listOf("facility-101", JAMIE), emptyMap()).await()
            client.createChannel("messaging", "league-1", listOf("facility-101", MORGAN, CASEY), mapOf("name" to "Weekend League")).await()
        }
        waitForText("Weekend League")
        // The 1:1 channel has no name: its avatar shows the customer's initials.
        waitForText("JF")

        // A search matches channel and member names; with no match the list is empty, and the
        // empty-inbox text stays away because a search is typed.
        compose.onNode(hasSetTextAction()).performTextInput("Morgan")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("JF").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Weekend League").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("zz")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Weekend League").fetchSemanticsNodes().isEmpty() }
        assertEquals(0, compose.onAllNodesWithText("No conversations yet").fetchSemanticsNodes().size)
    }

    private companion object {
        const val JAMIE = "6f1c2a52-5001-4e7a-9d1e-1c0ffee05001"
        const val MORGAN = "6f1c2a52-5002-4e7a-9d1e-1c0ffee05002"
        const val CASEY = "6f1c2a52-5003-4e7a-9d1e-1c0ffee05003"
    }
}
