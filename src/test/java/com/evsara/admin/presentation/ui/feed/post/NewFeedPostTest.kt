package com.evsara.admin.presentation.ui.feed.post

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.feed2.FeedState
import app.interaction.PostInteractionRequest
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import com.evsara.admin.presentation.ui.feed.main.tab.FeedBaseViewModel
import com.evsara.admin.presentation.ui.feed.main.tab.FeedPublishedTabViewModel
import com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel
import dialog.DialogState
import feed.AllowReactionsRequest
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import state.NewFeedPostAction
import state.NewFeedPostUiState.Property

/**
 * Job 10 from the app's start: the signed-in admin writes posts for facility 101, on the new-post
 * screen the feed opens and through NewFeedPostViewModel as Hilt builds it for the new-post route,
 * and the feed's lists show them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewFeedPostTest : SignedInAppTest() {

    @Before fun home() {
        signInToHome()
        awaitText("Manage Feed")
    }

    /** A ViewModel of the signed-in activity's Hilt graph with the route's [args], observing the activity. */
    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, String>): T {
        var model: T? = null
        app!!.onActivity { activity ->
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras as CreationExtras)
            extras[DEFAULT_ARGS_KEY] = bundleOf(*args)
            model = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[T::class.java]
            (model as? DefaultLifecycleObserver)?.let { activity.lifecycle.addObserver(it) }
        }
        return model!!
    }

    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * null until the state is Data, so "not loaded yet" differs from an empty list.
     */
    private fun texts(model: FeedBaseViewModel): List<String>? =
        (model.getUiStateFlow().value as? FeedState.Data)?.feedItems?.map { it.body.text }

    private fun newPost(text: String): NewFeedPostViewModel {
        // The route's argument, passed as the string "101" as a navigation argument arrives.
        val post = viewModel<NewFeedPostViewModel>("facilityId" to "101")
        post.onDescriptionChange(text)
        // Waits for the state to hold the text, so the steps after it work on the written post.
        until { post.uiState.value.description.value == text }
        return post
    }

    @Test fun aPostWithALaterPublishTimeAppearsInScheduled() {
        val published = viewModel<FeedPublishedTabViewModel>("facilityId" to "101")
        val scheduled = viewModel<FeedScheduledTabViewModel>("facilityId" to "101")
        // Both lists have loaded before posting: published with the two seeded posts, scheduled
        // with whatever it holds.
        until { texts(published)?.size == 2 && texts(scheduled) != null }

        val post = newPost("Member night next Friday")
        val later = Instant.now().plus(Duration.ofDays(3)).toEpochMilli()
        // true means the time was taken; three days from now is in the future.
        assertTrue(post.invalidatePropertyTime(Property.Type.PUBLISH_DATE, later))
        until { post.uiState.value.properties.single { it.type == Property.Type.PUBLISH_DATE }.isSet }
        post.onPostClick()

        // The only scheduled post is the new one.
        until { texts(scheduled) == listOf("Member night next Friday") }
        assertFalse("Member night next Friday" in texts(published)!!)
    }

    @Test fun aPastPublishTimeIsRefused() {
        val post = newPost("Range closed for maintenance today")
        // A publish time an hour ago is not taken: the date row stays unset and an error shows.
        val earlier = Instant.now().minus(Duration.ofHours(1)).toEpochMilli()
        // false means the time was refused.
        assertFalse(post.invalidatePropertyTime(Property.Type.PUBLISH_DATE, earlier))
        until { post.uiEvents.value is DialogState.ErrorDialog }
        assertFalse(post.uiState.value.properties.single { it.type == Property.Type.PUBLISH_DATE }.isSet)
        // Host 101 still has only its two seeded posts: nothing was sent.
        assertEquals(2, backend.feed.posts.values.count { it.hostId == 101 })
    }

    private val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }

    @Test fun aPostWrittenOnTheScreenAppearsInPublishedAndAnEmptyOneIsRefused() {
        compose.onNodeWithText("Manage Feed").performClick()
        awaitText("Greens aerated: expect slower putts")
        // The feed's floating button (drawn last, over the list) opens a new post.
        compose.onAllNodes(hasClickAction() and noText).onLast().performClick()
        awaitText("New post")

        // Without text the post is refused and says why.
        compose.onNodeWithText("Post").performClick()
        awaitText("Write the post's text.")
        // The refused post reached no backend: still two posts for host 101.
        assertEquals(2, backend.feed.posts.values.count { it.hostId == 101 })

        compose.onNode(hasSetTextAction() and hasText("What do you want to share?")).performTextInput("Tee times open for Saturday")
        // The app's buttons drop a second click within 300 ms of the last one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onNodeWithText("Post").performClick()
        // Posted, the screen closes and the published list shows the post first.
        awaitText("Tee times open for Saturday")
        compose.waitUntil(10_000) { !exists("What do you want to share?") }
        assertTrue(backend.feed.posts.values.any { it.hostId == 101 && it.text == "Tee times open for Saturday" })
    }

    @Test fun aPostWithNoInteractionsAllowsNoneAndOneWithReactionsOnlyAllowsReactions() {
        // Each pass writes its own text, so single() finds that pass's post among both.
        for (allowed in listOf(AllowReactionsRequest.NONE, AllowReactionsRequest.REACTIONS)) {
            val post = newPost("Allows ${allowed.name}")
            val row = post.uiState.value.properties.single { it.type == Property.Type.INTERACTIONS }
            // The row says "Default": the sheet opens with no choice ticked, then on the one chosen.
            post.onPropertyClick(row)
            // PostInteractionRequest(null): nothing is ticked while the row is at its default.
            until { post.actions.value == NewFeedPostAction.PictureSheet(PostInteractionRequest(null)) }
            post.onPostInteractionSelect(allowed)
            // Choosing closes the sheet, leaving no action.
            until { post.actions.value == NewFeedPostAction.None }
            post.onPropertyClick(row)
            // Reopened, the sheet ticks the choice just made.
            until { post.actions.value == NewFeedPostAction.PictureSheet(PostInteractionRequest(allowed)) }

            post.onPostClick()
            until { post.uiEvents.value is DialogState.Success }
            // The backend stores the choice's value.
            assertEquals(allowed.value, backend.feed.posts.values.single { it.text == "Allows ${allowed.name}" }.allowReactionType)
        }
    }
}
