package com.evsara.admin.presentation.ui.feed

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import backend.FeedEndpoints
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import dialog.DialogState
import elroza.ElroZaLocationEvent
import elroza.ElroZaLocationInitData
import elroza.ElroZaLocationViewState
import feed.AllowReactionsRequest
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import viewmodel.BaseSharedViewModel

/**
 * The feed from the app's start: sign in against the stand-in backend, open Home's Feed item (facility
 * 101) and use the feed's screens. The call-to-action and publish-place ViewModels are reached as the
 * feed graph opens them (Hilt's factory, the route's arguments, the screen's lifecycle).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedFlowTest : SignedInAppTest() {
    private val scenario get() = app!!

    /** Signs in, opens the feed from Home's menu and waits for the host's published posts. */
    private fun openFeed() {
        signInToHome()
        compose.onNodeWithText("Manage Feed").performClick()
        awaitText("Greens aerated: expect slower putts")
    }

    private fun awaitGone(text: String) = compose.waitUntil(10_000) { !exists(text) }

    /**
     * Nodes with no Text semantics, i.e. the icon-only buttons.
     */
    private val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }

    /** The icon buttons beside a poster or commenter (a post's or a comment's options), top first. */
    private fun optionButtons() = compose.onAllNodes(hasClickAction() and noText and hasAnySibling(hasClickAction() and noText.not()))

    /** The posters and commenters beside an options button, top first. */
    private fun authors() = compose.onAllNodes(hasClickAction() and noText.not() and hasAnySibling(hasClickAction() and noText))

    /** The icon buttons of the posts, top first: each post's options (in its header), then its share button. */
    private fun iconButtons() = compose.onAllNodes(hasClickAction() and noText and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    /** Where the first node showing [text] starts on the screen. */
    private fun top(text: String) = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot.top

    /** Opens a new post from the feed's floating button (drawn last, over the list). */
    private fun openNewPost() {
        // The app's buttons drop a second click within 300 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onAllNodes(hasClickAction() and noText).onLast().performClick()
        awaitText("What do you want to share?")
    }

    /** Writes [text] on the open new post and saves it; the screen closes. */
    private fun savePost(text: String) {
        compose.onNode(hasSetTextAction() and hasText("What do you want to share?")).performTextInput(text)
        // Past the 300 ms window again, so Post isn't dropped after the floating button's click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onNodeWithText("Post").performClick()
        // The screen has closed once its hint text is gone.
        awaitGone("What do you want to share?")
    }

    /** A ViewModel of the signed-in activity's Hilt graph with the route's [args], observing the activity. */
    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, String>): T {
        var model: T? = null
        scenario.onActivity { activity ->
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras as CreationExtras)
            // SavedStateHandle reads its arguments from DEFAULT_ARGS_KEY, so the model gets them
            // as navigation arguments. Values are strings, e.g. "facilityId" to "101".
            extras[DEFAULT_ARGS_KEY] = bundleOf(*args)
            // A new ViewModelStore on every call, so the model is never shared with one the
            // screens hold.
            model = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[T::class.java]
            (model as? DefaultLifecycleObserver)?.let { activity.lifecycle.addObserver(it) }
        }
        return model!!
    }

    /** The call-to-action and publish-place ViewModels are internal to the app: they are reached by name. */
    private fun internalViewModel(name: String, vararg args: Pair<String, String>): ViewModel {
        var model: ViewModel? = null
        scenario.onActivity { activity ->
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras as CreationExtras)
            extras[DEFAULT_ARGS_KEY] = bundleOf(*args)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<ViewModel>
            model = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[type]
            (model as? DefaultLifecycleObserver)?.let { activity.lifecycle.addObserver(it) }
        }
        return model!!
    }

    /**
     * Takes the first public method with this name and argument count. Argument types are not
     * compared.
     */
    private fun Any.call(name: String, vararg args: Any?): Any? =
        javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(this, *args)

    /**
     * The getter must return a StateFlow; the cast throws otherwise.
     */
    private fun Any.flowValue(getter: String): Any? = (call(getter) as StateFlow<*>).value

    /** Waits for [condition] while the main looper runs the ViewModels' coroutines. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Seeds the course's post "Member night next Friday", published three days from now: scheduled. */
    private fun scheduleMemberNight() {
        val zone = ZoneId.of(backend.facilities.getValue(101).timezone)
        // Three days ahead in the facility's own zone, so the post is scheduled wherever the test
        // runs. It is formatted as "yyyy-MM-dd HH:mm", as the seeded posts are.
        val later = LocalDateTime.now(zone).plusDays(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        backend.feed.posts[9001] = FeedEndpoints.Post(9001, 101, "Member night next Friday", null, null, later, null,
            mutableListOf(), false, listOf(101), null)
    }

    @Test fun theFeedListsTheHostsPublishedPostsAndALaterPostOnlyUnderScheduled() {
        scheduleMemberNight()
        openFeed()
        // The list scrolls down to the older post (the filters above it scroll sideways).
        compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performScrollToNode(hasText("Course opens at 7am this weekend"))
        // Scrolled to the oldest published post, the later post is still not listed.
        assertFalse(exists("Member night next Friday"))

        compose.onNodeWithText("Scheduled").performClick()
        awaitText("Member night next Friday")
        awaitGone("Greens aerated: expect slower putts")
    }

    @Test fun aPostIsDeletedFromItsOptionsAfterConfirming() {
        openFeed()
        // single() fails unless exactly one seeded post has this text.
        val post = backend.feed.posts.values.single { it.text == "Greens aerated: expect slower putts" }
        // The post's options button sits in its header, beside the poster (newest post first).
        optionButtons().onFirst().performClick()
        compose.onNodeWithText("Delete").performClick()
        awaitText("Delete this post?")
        // The first Delete only asks. The backend keeps the post until it is confirmed.
        assertTrue(backend.feed.posts.containsKey(post.id))
        // onNodeWithText needs a single match. The menu's Delete must be gone once the dialog
        // shows, leaving only the dialog's button.
        compose.onNodeWithText("Delete").performClick()
        awaitGone(post.text)
        assertFalse(backend.feed.posts.containsKey(post.id))
    }

    /**
     * A tall screen, so both posts and all their icon buttons are laid out for the index and
     * position checks.
     */
    @Config(qualifiers = "w411dp-h1400dp")
    @Test fun aPinnedPostLeadsTheListAndAnotherReplacesItAfterConfirmingAndAPostIsShared() {
        openFeed()
        val older = backend.feed.posts.values.single { it.text == "Course opens at 7am this weekend" }
        val newer = backend.feed.posts.values.single { it.text == "Greens aerated: expect slower putts" }
        // Nothing is pinned yet: the older post is pinned at once and shown above the newer one.
        iconButtons()[2].performClick()
        compose.onNodeWithText("Pin to top").performClick()
        until { older.featured && top(older.text) < top(newer.text) }

        // Pinning the newer post replaces the pinned one once confirmed.
        iconButtons()[2].performClick()
        compose.onNodeWithText("Pin to top").performClick()
        awaitText("Pin this post instead of the pinned one?")
        // As with Delete, only the dialog's "Pin to top" may be on screen now.
        compose.onNodeWithText("Pin to top").performClick()
        until { newer.featured && !older.featured && top(newer.text) < top(older.text) }
        // The older post shows once: it leaves the pinned place rather than being listed twice.
        assertEquals(1, compose.onAllNodesWithText(older.text).fetchSemanticsNodes().size)
        awaitGone("Pin this post instead of the pinned one?")

        // The pinned post's share button hands the backend's link for it to the share sheet.
        iconButtons()[1].performClick()
        var shared: Intent? = null
        // The started activity is read from the shadow on each check until the chooser appears.
        until {
            scenario.onActivity { shared = shadowOf(it).nextStartedActivity }
            shared != null
        }
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        // The chooser carries the send intent in EXTRA_INTENT.
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://share.example.org/feed/101/${newer.id}", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun aFacilityFilterShowsOnlyThePostsPublishedOnItsFeed() {
        val zone = ZoneId.of(backend.facilities.getValue(101).timezone)
        // Post 9002 was published an hour ago on feed 201 only. It is listed under All but not
        // under the course's own filter.
        val earlier = LocalDateTime.now(zone).minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        val later = LocalDateTime.now(zone).plusDays(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        backend.feed.posts[9002] = FeedEndpoints.Post(9002, 101, "Region open day", null, null, earlier, null,
            mutableListOf(), false, listOf(201), null)
        backend.feed.posts[9001] = FeedEndpoints.Post(9001, 101, "Member night next Friday", null, null, later, null,
            mutableListOf(), false, listOf(101), null)
        openFeed()
        awaitText("Region open day")
        // The filters follow "All": the course's own feed shows only what was published on it.
        compose.onNode(hasClickAction() and hasText("Pine Hollow Golf Club") and hasAnySibling(hasText("All"))).performClick()
        awaitGone("Region open day")
        awaitText("Greens aerated: expect slower putts")
        // The scheduled list is filtered too, though the filter leaves it as it was.
        compose.onNodeWithText("Scheduled").performClick()
        awaitText("Member night next Friday")

        // Back on Published, choosing All lists the post from feed 201 again.
        compose.onNodeWithText("Published").performClick()
        compose.onNodeWithText("All").performClick()
        awaitText("Region open day")
    }

    @Test fun aCommentIsAddedToAPostAndRemovedAgain() {
        openFeed()
        val post = backend.feed.posts.values.single { it.text == "Greens aerated: expect slower putts" }
        // The first comment field belongs to the newest post.
        compose.onAllNodesWithText("Add a comment…").onFirst().performClick()
        awaitText("No comments yet. Be the first to comment.")

        // A blank comment can't be sent.
        val input = compose.onNode(hasSetTextAction())
        // Three spaces count as blank.
        input.performTextInput("   ")
        compose.onNodeWithText("Post").assertIsNotEnabled()
        // Replacement, not input, so the spaces are dropped rather than kept in front.
        input.performTextReplacement("Thanks for the heads-up")
        compose.onNodeWithText("Post").performClick()
        // The backend is checked first, then the screen.
        compose.waitUntil(10_000) { backend.feed.posts.getValue(post.id).comments.isNotEmpty() }
        // Sent, the comment is listed and the input empties.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("Thanks for the heads-up")).fetchSemanticsNodes().isEmpty() }
        awaitText("Thanks for the heads-up")
        assertEquals(listOf("Thanks for the heads-up"), backend.feed.posts.getValue(post.id).comments.map { it.text })

        optionButtons().onFirst().performClick()
        compose.onNodeWithText("Delete comment").performClick()
        awaitText("Delete this comment?")
        // Here the confirm button says "Yes".
        compose.onNodeWithText("Yes").performClick()
        awaitText("No comments yet. Be the first to comment.")
        assertTrue(backend.feed.posts.getValue(post.id).comments.isEmpty())
    }

    @Test fun aSinglePostOpensFromTheListAndCanBeDeleted() {
        openFeed()
        val post = backend.feed.posts.values.single { it.text == "Greens aerated: expect slower putts" }
        // The poster's name opens the post on its own.
        authors().onFirst().performClick()
        awaitText("Post")
        // The tabs leaving the screen shows the single post is open.
        awaitGone("Scheduled")
        // The options buttons come after the post loads, so they are waited for before clicking.
        compose.waitUntil(10_000) { optionButtons().fetchSemanticsNodes().isNotEmpty() }
        optionButtons().onFirst().performClick()
        compose.onNodeWithText("Delete").performClick()
        awaitText("Delete this post?")
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10_000) { !backend.feed.posts.containsKey(post.id) }
        // After deleting, the list shows again with the remaining post.
        awaitText("Course opens at 7am this weekend")
        assertFalse(exists(post.text))
    }

    @Test fun aGiveawayPostsButtonPicksAnActiveGiveaway() {
        openFeed()
        // The floating button (drawn last, over the list) opens a new post.
        compose.onAllNodes(hasClickAction() and noText).onLast().performClick()
        awaitText("Call to action")
        compose.onNodeWithText("No button").performClick()
        awaitText("View giveaway")
        compose.onNodeWithText("View giveaway").performClick()

        // 802 ended a month ago: only the running giveaway is offered.
        awaitText("Summer driver giveaway")
        assertFalse(exists("Spring putter giveaway"))
        compose.onNodeWithText("Summer driver giveaway").performClick()
        compose.onNodeWithText("Save").performClick()

        // Back on the post being written, its button leads to the giveaway.
        awaitGone("Summer driver giveaway")
        compose.onNodeWithText("Back").performClick()
        awaitGone("Book now")
        awaitText("View giveaway")
    }

    @Test fun aPostIsPublishedInAtLeastOnePlaceAndItsInteractionsAreChosen() {
        signInToHome()
        val places = internalViewModel("com.evsara.admin.presentation.ui.feed.publish.ElroZaLocationViewModel") as BaseSharedViewModel
        // Facility 101 with 101 already chosen.
        places.call("initData", ElroZaLocationInitData(101, listOf(101)))
        fun items() = (places.flowValue("getUiState") as ElroZaLocationViewState).items
        // The course's own feed and the aggregator it belongs to, the course's chosen.
        until { items().size == 2 }
        // The course's feed first and chosen, the aggregator's feed 201 not.
        assertEquals(listOf(101 to true, 201 to false), items().map { it.id to it.isSelected })

        // With no place chosen the post can't be saved.
        places.call("onItemSelect", 101)
        until { items().none { it.isSelected } }
        places.call("onSaveClick")
        // Saving with no place chosen gives an error dialog instead of Done.
        until { places.uiEvents.value is DialogState.ErrorDialog }

        places.call("onItemSelect", 201)
        until { items().single { it.id == 201 }.isSelected }
        places.call("onSaveClick")
        until { places.flowValue("getPendingEvents") is ElroZaLocationEvent.Done }
        // Done carries only 201, since 101 was unchosen.
        assertEquals(listOf(201), (places.flowValue("getPendingEvents") as ElroZaLocationEvent.Done).selectedIds.map { it.id })

        // Readers may react and comment unless the post says otherwise.
        val interactions = viewModel<com.evsara.admin.presentation.ui.feed.interaction.FeedPostInteractionViewModel>()
        fun chosen() = interactions.getState().value.let { it.options[it.selectedIndex].type }
        // With no initData the choice is reactions and comments.
        assertEquals(AllowReactionsRequest.REACTIONS_AND_COMMENTS, chosen())
        interactions.initData(AllowReactionsRequest.NONE)
        until { chosen() == AllowReactionsRequest.NONE }
    }

    @Test fun aNewPostSavedWithoutTouchingItsPlacesGoesToBothShownFeeds() {
        openFeed()
        compose.onNode(hasClickAction() and hasText("Pine Hollow Golf Club") and hasAnySibling(hasText("All"))).performClick()
        openNewPost()
        // Untouched, the new post's places are both feeds.
        awaitText("Pine Hollow Golf Club, Lakes Region Golf")
        savePost("Range opens at noon")
        // Back under the course's own feed filter, the post is listed.
        awaitText("Range opens at noon")
        // Saved on both feeds, course first, even though the list was filtered to the course.
        assertEquals(listOf(101, 201), backend.feed.posts.values.single { it.text == "Range opens at noon" }.feeds)
    }

    @Config(qualifiers = "w411dp-h1400dp")
    @Test fun aYardsStoreButtonShowsOnThePostAndTheNextNewPostStartsWithoutOne() {
        openFeed()
        openNewPost()
        compose.onNodeWithText("No button").performClick()
        awaitText("Yards store")
        compose.onNodeWithText("Yards store").performClick()
        awaitGone("Book today")
        savePost("Spend your Yards in the store")
        // The post's button is named as the app sent it.
        awaitText("YARDS_STORE")
        // The saved alert over the feed goes by itself.
        awaitText("The post was saved.")
        // Each check idles the main looper for a second, moving its clock so the alert's timer
        // runs out.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); !exists("The post was saved.") }

        openNewPost()
        awaitText("Pine Hollow Golf Club, Lakes Region Golf")
        // The last post's button choice does not carry over to the next new post.
        assertTrue(exists("No button"))
        assertFalse(exists("Yards store"))
    }

    @Test fun aScheduledPostsCommentsAndSinglePostOpen() {
        scheduleMemberNight()
        openFeed()
        compose.onNodeWithText("Scheduled").performClick()
        awaitText("Member night next Friday")
        awaitGone("Greens aerated: expect slower putts")
        // Only the scheduled post is listed, so this comment field is a single match.
        compose.onNodeWithText("Add a comment…").performClick()
        awaitText("No comments yet. Be the first to comment.")

        // Back closes the comments and returns to the scheduled list.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        awaitText("Member night next Friday")
        // A scheduled post opens on its own from its author, like a published one.
        authors().onFirst().performClick()
        awaitGone("Scheduled")
        awaitText("Member night next Friday")
    }
}
