package com.evsara.admin.presentation.ui.chat

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatService
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserEvent
import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserState
import com.evsara.admin.presentation.ui.chat.chatchooser.ChatChooserViewModel
import io.getstream.chat.android.client.api.models.QueryChannelRequest
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Filters
import java.time.Duration
import io.getstream.result.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.junit.BeforeClass
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The chat from the app's start: sign in against the backend stand-in, open Home's Chat item (Pine
 * Hollow, facility 101, has chat on), and the chat screens run on the app's chat client, connected
 * as the facility's chat admin user with the token the backend hands out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFlowTest : SignedInAppTest() {

    /**
     * A shorter name for the base class's awaitText.
     */
    private fun waitForText(text: String) = awaitText(text)

    /** Opens New chat once Jamie and Morgan each have a 1:1 channel: only such customers may join a group. */
    private fun openNewChatWithJamieAndMorganInOneToOnes() {
        openChatFromHome()
        compose.onNodeWithText("New chat").performClick()
        // The two 1:1 channels are made through the client after New chat is already open, so the
        // screen must pick them up while it is shown.
        runBlocking {
            listOf(JAMIE, MORGAN).forEach { ChatClient.instance().createChannel("messaging", "", listOf("facility-101", it), emptyMap()).await() }
        }
    }

    /** Names the group on Group name and creates it: it opens, with the club, Jamie and Morgan as its members. */
    private fun createSundayFourballWithJamieAndMorgan() {
        waitForText("Group name")
        // Group name has only one editable field.
        compose.onNode(hasSetTextAction()).performTextInput("Sunday fourball")
        compose.onNodeWithText("Create").performClick()
        waitForText("No messages")
        // The members must be exactly the club's user and both customers, as the service holds
        // them, not as the screen shows them.
        assertEquals(setOf("facility-101", JAMIE, MORGAN), myChannels().single { it.name == "Sunday fourball" }.members.map { it.user.id }.toSet())
    }

    private fun openChatFromHome() {
        signInToHome()
        compose.onNodeWithText("Chat").performClick()
        // Connected: the inbox of a chat user without channels offers to start one.
        waitForText("No conversations yet")
    }

    @Test fun theInboxListsTheAdminsChannelsAndASearchWithNoMatchEmptiesIt() {
        openChatFromHome()
        val client = ChatClient.instance()
        // The client is connected as facility-101, the user that every channel here is made with.
        assertEquals("facility-101", client.getCurrentUser()?.id)

        // Channels the facility's chat user is in reach the open inbox as the service reports them.
        runBlocking {
            // This makes an unnamed 1:1 channel with Jamie and a named group channel, league-1,
            // with Morgan and Casey.
            client.createChannel("messaging", "", listOf("facility-101", JAMIE), emptyMap()).await()
            client.createChannel("messaging", "league-1", listOf("facility-101", MORGAN, CASEY), mapOf("name" to "Weekend League")).await()
        }
        // No refresh is needed: the open inbox lists a channel once the service has it.
        waitForText("Weekend League")
        // The 1:1 channel has no name: its avatar shows the customer's initials.
        waitForText("JF")

        // A search matches channel and member names; with no match the list is empty, and the
        // empty-inbox text stays away because a search is typed.
        compose.onNode(hasSetTextAction()).performTextInput("Morgan")
        // Morgan is a member of Weekend League only, so Jamie's 1:1 row (JF) must leave while the
        // league stays.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("JF").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Weekend League").assertExists()
        // performTextInput adds to the text already there, so the query becomes Morganzz, which
        // matches nothing.
        compose.onNode(hasSetTextAction()).performTextInput("zz")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Weekend League").fetchSemanticsNodes().isEmpty() }
        assertEquals(0, compose.onAllNodesWithText("No conversations yet").fetchSemanticsNodes().size)

        // The chat chooser offers the host's own chat with its unread count (the backend's) as the badge;
        // choosing it closes the chooser.
        val chooser = screenModel<ChatChooserViewModel>()
        // The chooser is fetched with no route arguments. The poll runs until its state is Content
        // and returns the items.
        val items = awaitValue { (chooser.uiState.value as? ChatChooserState.Content)?.items }
        assertEquals(listOf("Pine Hollow Golf Club" to "7"), items.map { it.content.title to it.content.badge })
        chooser.onChatSelected(items.single())
        // Choosing the item must put Close on the event state.
        awaitValue { chooser.eventState.value as? ChatChooserEvent.Close }
    }

    /** A chat screen's ViewModel as its route gets it: from the app's Hilt graph, with the route's arguments. */
    private inline fun <reified VM : ViewModel> screenModel(vararg args: Pair<String, String>): VM {
        // onActivity runs the block before it returns, so model is set by the time it is read.
        lateinit var model: VM
        app!!.onActivity { activity ->
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
            // The extras are the activity's own, plus the route arguments under DEFAULT_ARGS_KEY,
            // where a SavedStateHandle made for the model finds them. The model is keyed by its
            // class in the activity's store, so a second call for the same class returns the same
            // instance.
            model = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[VM::class.java]
        }
        return model
    }

    /**
     * Returns the first non-null read. Each of at most 500 rounds runs the main looper 50 ms ahead
     * and then sleeps 20 ms, so it gives up after about 25 s of looper time and 10 s of real
     * sleep.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            // Lets the main looper's clock run, so debounced work (the mute toggle) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** The channels the facility's chat user is a member of (and has not hidden), as the service answers. */
    private fun myChannels() = runBlocking {
        (ChatClient.instance().queryChannels(QueryChannelsRequest(Filters.`in`("members", listOf("facility-101")))).await() as Result.Success).value
    }

    /**
     * Reads a channel's member ids from the service; the cast fails the test if the query does not
     * succeed.
     */
    private fun memberIds(channelId: String): Set<String> = runBlocking {
        (ChatClient.instance().queryChannel("messaging", channelId, QueryChannelRequest()).await() as Result.Success).value
            .members.map { it.user.id }.toSet()
    }

    @Test fun aMessageSentOnTheMessagesScreenShowsInTheChannel() {
        openChatFromHome()
        runBlocking {
            // league-1 has only the club and Morgan as members.
            ChatClient.instance().createChannel("messaging", "league-1", listOf("facility-101", MORGAN), mapOf("name" to "Weekend League")).await()
        }
        waitForText("Weekend League")
        compose.onNodeWithText("Weekend League").performClick()
        waitForText("No messages")

        // The composer sends what is typed; the list shows it once the service has it.
        compose.onNode(hasSetTextAction()).performTextInput("Tee times moved to 9:00")
        compose.onNodeWithContentDescription("Send").performClick()
        // The text on screen is checked first, then the service's copy of the channel.
        waitForText("Tee times moved to 9:00")
        val messages = runBlocking {
            (ChatClient.instance().queryChannel("messaging", "league-1", QueryChannelRequest()).await() as Result.Success).value.messages
        }
        // There must be exactly one message, sent as facility-101 with the typed text.
        assertEquals(listOf("facility-101" to "Tee times moved to 9:00"), messages.map { it.user.id to it.text })
    }

    @Test fun aOneToOneChannelStartedWithACustomerFoundBySearchIsFoundAgainWhenReopened() {
        openChatFromHome()
        // Searches New chat for query and opens Jamie Fairway from the results; it is used twice,
        // before and after the channel is hidden.
        fun startChatWith(query: String) {
            compose.onNodeWithText("New chat").performClick()
            waitForText("Search customers")
            compose.onNode(hasSetTextAction()).performTextInput(query)
            waitForText("Jamie Fairway")
            compose.onNodeWithText("Jamie Fairway").performClick()
        }

        // A search with no match says so instead of listing customers.
        compose.onNodeWithText("New chat").performClick()
        waitForText("Search customers")
        compose.onNode(hasSetTextAction()).performTextInput("nobody-by-this-name")
        waitForText("No matches found")
        // Close on the no-match result goes back to the empty inbox.
        compose.onNodeWithText("Close").performClick()
        waitForText("No conversations yet")

        // Found by search, the customer's 1:1 channel opens on the messages screen.
        startChatWith("jamie")
        waitForText("No messages")
        // The club now has exactly one channel, the one just opened.
        val channel = myChannels().single()
        assertEquals(setOf("facility-101", JAMIE), channel.members.map { it.user.id }.toSet())

        // Hidden from the inbox, the channel is found again when a chat with the customer starts anew.
        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("JF")
        // Hiding is done through the client, not the screen, and the inbox then empties.
        runBlocking { ChatClient.instance().hideChannel("messaging", channel.id).await() }
        waitForText("No conversations yet")
        startChatWith("jamie")
        waitForText("No messages")
        // Starting again opens the same channel, and it is still the only one the club has.
        assertEquals(listOf(channel.id), myChannels().map { it.id })
    }

    @Test fun aSearchClearedAndTypedAgainShowsItsResultsAgain() {
        openChatFromHome()
        compose.onNodeWithText("New chat").performClick()
        waitForText("Search customers")
        compose.onNode(hasSetTextAction()).performTextInput("jamie")
        waitForText("Jamie Fairway")
        compose.onNode(hasSetTextAction()).performTextClearance()
        // Clearing the field must remove the earlier results before the same query is typed again.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Jamie Fairway").fetchSemanticsNodes().isEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("jamie")
        waitForText("Jamie Fairway")
    }

    @Test fun aGroupKeepsMembersChosenInEarlierSearches() {
        openNewChatWithJamieAndMorganInOneToOnes()
        waitForText("Create a group")
        compose.onNodeWithText("Create a group").performClick()
        waitForText("New group")
        // Each customer is found by their own search and chosen from its results.
        for ((query, name) in listOf("jamie" to "Jamie Fairway", "morgan" to "Morgan Birdie")) {
            // The field is cleared before each query, so the second search is for morgan alone,
            // while Jamie stays chosen.
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput(query)
            waitForText(name)
            compose.onNodeWithText(name).performClick()
            // A chosen customer shows a control described as Remove plus their name.
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Remove $name").fetchSemanticsNodes().isNotEmpty() }
        }
        // Next turns enabled once both customers are chosen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Next") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Next").performClick()
        createSundayFourballWithJamieAndMorgan()
    }

    @Test fun aGroupsMembersAreAddedAndRemovedAndTheChannelIsMutedAndLeft() {
        openChatFromHome()
        runBlocking {
            // league-1 starts with the club as its only member.
            ChatClient.instance().createChannel("messaging", "league-1", listOf("facility-101"), mapOf("name" to "Weekend League")).await()
        }
        waitForText("Weekend League")
        compose.onNodeWithText("Weekend League").performClick()
        waitForText("No messages")
        // The messages screen's title opens the channel's details.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Weekend League").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Weekend League").performClick()
        waitForText("Group details")

        // Add, twice: each time the add-member sheet opens empty (its search field shows its label,
        // no one is ticked), searches the host's customers and adds the chosen one, then closes.
        for ((query, name) in listOf("jamie" to "Jamie Fairway", "morgan" to "Morgan Birdie")) {
            // The app's buttons drop a second click within 300 ms of the last one.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            compose.onNodeWithText("Add member").performClick()
            waitForText("Search people")
            assertEquals(0, compose.onAllNodesWithContentDescription("Selected").fetchSemanticsNodes().size)
            compose.onNode(hasSetTextAction()).performTextInput(query)
            waitForText(name)
            compose.onNodeWithText(name).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Selected").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Add").performClick()
            // The sheet has closed once its Search people label is gone.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Search people").fetchSemanticsNodes().isEmpty() }
        }
        // The details list holds each member once.
        waitForText("Morgan Birdie")
        assertEquals(1, compose.onAllNodesWithText("Jamie Fairway").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("Morgan Birdie").fetchSemanticsNodes().size)
        // The service holds both additions.
        assertEquals(setOf("facility-101", MORGAN, JAMIE), memberIds("league-1"))

        // Remove, after the confirmation.
        compose.onNodeWithContentDescription("Remove Jamie Fairway").performClick()
        waitForText("Do you want to remove Jamie Fairway from the group?")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Jamie Fairway").fetchSemanticsNodes().isEmpty() }
        // Jamie leaves the details list, and the service no longer has Jamie as a member.
        assertEquals(setOf("facility-101", MORGAN), memberIds("league-1"))

        // Mute: the switch reaches the chat service once it settles.
        compose.onNode(isToggleable()).performClick()
        // The mute switch is the only toggleable node on the details screen. awaitValue then waits
        // for the current user's channel mutes to include league-1.
        awaitValue { ChatClient.instance().getCurrentUser()?.channelMutes?.firstOrNull { it.channel.id == "league-1" } }

        // Leave, after the confirmation: the channel's screens close and the inbox no longer lists it.
        compose.onNodeWithText("Leave group").performClick()
        waitForText("Do you want to leave this chat?")
        compose.onNodeWithText("Yes").performClick()
        waitForText("No conversations yet")
        // The service no longer lists league-1 among the club's channels.
        assertFalse(myChannels().any { it.id == "league-1" })
    }

    @Test fun aGroupIsCreatedFromNewChatAndItsSheetsGoBack() {
        openNewChatWithJamieAndMorganInOneToOnes()
        waitForText("Search customers")
        // This search must list Morgan Birdie before Create a group is tapped.
        compose.onNode(hasSetTextAction()).performTextInput("example.org")
        waitForText("Morgan Birdie")

        // New group: its title stays clear of Next, and its back arrow (the header's unlabelled
        // button) goes back.
        compose.onNodeWithText("Create a group").performClick()
        waitForText("New group")
        assertHeaderButtonBesideTitle("New group", "Next")
        // The back arrow is told apart as the one clickable node with the Button role and no text.
        val unlabelledButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        compose.onNode(hasClickAction() and unlabelledButton).performClick()
        // Back from New group shows Create a group again.
        waitForText("Create a group")
        compose.onNodeWithText("Create a group").performClick()
        waitForText("New group")
        compose.onNodeWithText("Jamie Fairway").performClick()
        compose.onNodeWithText("Morgan Birdie").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Next") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Next").performClick()

        // Group name: the same, then Create makes the group and opens it.
        waitForText("Group name")
        assertHeaderButtonBesideTitle("Group name", "Create")
        // On Group name, Back is found by its content description.
        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("New group")
        compose.onNodeWithText("Next").performClick()
        createSundayFourballWithJamieAndMorgan()
    }

    /** A sheet header's button takes its own width at the end, clear of the title's middle. */
    private fun assertHeaderButtonBesideTitle(title: String, button: String) {
        val titleBounds = compose.onNodeWithText(title).getUnclippedBoundsInRoot()
        // The button's left edge must lie right of the title's midpoint: a title spanning 100 to
        // 300 needs the button to start past 200.
        assertTrue(compose.onNodeWithText(button).getUnclippedBoundsInRoot().left > (titleBounds.left + titleBounds.right) / 2)
    }

    /** The chat service stand-in lives for the process: each test starts from an empty one (the backend registers its customers as chat users when it is made). */
    @After fun emptyTheChatService() = ChatService.reset()

    companion object {
        // The service is reset before the first test too, so that test does not inherit whatever
        // an earlier class left in the process.
        @BeforeClass @JvmStatic fun emptyChatService() = ChatService.reset()

        // The ids the chat service knows Jamie, Morgan and Casey by, used wherever a channel's
        // members are given or checked.
        const val JAMIE = "6f1c2a52-5001-4e7a-9d1e-1c0ffee05001"
        const val MORGAN = "6f1c2a52-5002-4e7a-9d1e-1c0ffee05002"
        const val CASEY = "6f1c2a52-5003-4e7a-9d1e-1c0ffee05003"
    }
}
