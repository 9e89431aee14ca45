package com.evsara.admin.presentation.ui.feed.post

import android.os.Looper
import androidx.activity.compose.setContent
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
import app.callback.Callbacks
import app.feed.injection.NewFeedPostScreen
import app.feed2.FeedState
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import com.evsara.admin.presentation.ui.feed.main.tab.FeedBaseViewModel
import com.evsara.admin.presentation.ui.feed.main.tab.FeedPublishedTabViewModel
import com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel
import dialog.DialogState
import feed.navigation.ChangeListener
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
import state.NewFeedPostUiState.Property
import ui.styles2.AppTheme

/**
 * Job 10 from the app's start: the signed-in admin writes posts for facility 101 through
 * NewFeedPostViewModel as Hilt builds it for the new-post route, and the feed's lists show them.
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

    private fun texts(model: FeedBaseViewModel): List<String>? =
        (model.getUiStateFlow().value as? FeedState.Data)?.feedItems?.map { it.body.text }

    private fun newPost(text: String): NewFeedPostViewModel {
        val post = viewModel<NewFeedPostViewModel>("facilityId" to "101")
        post.onDescriptionChange(text)
        until { post.uiState.value.description.value == text }
        return post
    }

    @Test fun aPostWithTextAppearsInPublished() {
        val published = viewModel<FeedPublishedTabViewModel>("facilityId" to "101")
        until { texts(published)?.size == 2 }

        newPost("Range closed for maintenance today").onPostClick()
        until { texts(published)?.firstOrNull() == "Range closed for maintenance today" }
        assertEquals(3, backend.feed.posts.values.count { it.hostId == 101 })
    }

    @Test fun aPostWithALaterPublishTimeAppearsInScheduled() {
        val published = viewModel<FeedPublishedTabViewModel>("facilityId" to "101")
        val scheduled = viewModel<FeedScheduledTabViewModel>("facilityId" to "101")
        until { texts(published)?.size == 2 && texts(scheduled) != null }

        val post = newPost("Member night next Friday")
        val later = Instant.now().plus(Duration.ofDays(3)).toEpochMilli()
        assertTrue(post.invalidatePropertyTime(Property.Type.PUBLISH_DATE, later))
        until { post.uiState.value.properties.single { it.type == Property.Type.PUBLISH_DATE }.isSet }
        post.onPostClick()

        until { texts(scheduled) == listOf("Member night next Friday") }
        assertFalse("Member night next Friday" in texts(published)!!)
    }

    @Test fun anEmptyPostIsRefusedAndAPastPublishTimeToo() {
        val post = newPost("   ")
        post.onPostClick()
        until { post.uiState.value.description.error != null }
        assertEquals("Write the post's text.", post.uiState.value.description.error)

        // A publish time an hour ago is not taken: the date row stays unset and an error shows.
        val earlier = Instant.now().minus(Duration.ofHours(1)).toEpochMilli()
        assertFalse(post.invalidatePropertyTime(Property.Type.PUBLISH_DATE, earlier))
        until { post.uiEvents.value is DialogState.ErrorDialog }
        assertFalse(post.uiState.value.properties.single { it.type == Property.Type.PUBLISH_DATE }.isSet)
        assertEquals(2, backend.feed.posts.values.count { it.hostId == 101 })
    }

    @Test fun theScreenPostsWhatIsTypedAndCloses() {
        var closed = false
        val commonNavigator = object : Callbacks {
            override fun onReject() {}
            override fun onAccept() { closed = true }
        }
        val navigator = object : ChangeListener {
            override fun onValueChanged(value: Int?) {}
            override fun onSizeChanged(width: Int, height: Int) {}
            override fun onIndexSelected(index: Int) {}
            override fun onProgressUpdate(current: Int, max: Int) {}
            override fun onRangeSelected(start: Int, end: Int) {}
            override fun onIndexRemoved(index: Int) {}
        }
        // The new-post route's argument, as the feed graph hands it to the screen's ViewModel.
        app!!.onActivity { activity ->
            activity.intent.putExtra("facilityId", "101")
            activity.setContent { AppTheme { NewFeedPostScreen(commonNavigator, navigator) } }
        }
        awaitText("New post")
        compose.onNode(hasSetTextAction() and hasText("What do you want to share?")).performTextInput("Tee times open for Saturday")
        compose.onNodeWithText("Post").performClick()
        until { closed }
        assertTrue(backend.feed.posts.values.any { it.hostId == 101 && it.text == "Tee times open for Saturday" })
    }
}
