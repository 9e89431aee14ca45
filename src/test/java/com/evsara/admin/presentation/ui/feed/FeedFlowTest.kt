package com.evsara.admin.presentation.ui.feed

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.feed2.FeedItemViewData
import app.feed2.FeedState
import backend.BackendStandIn
import backend.FeedEndpoints
import com.evsara.admin.presentation.ui.app.AppActivity
import app.calltoaction.CallToActionEvent
import app.calltoaction.CallToActionViewData
import com.evsara.admin.presentation.ui.feed.comments.FeedCommentsViewModel
import app.calltoaction.FeedCallToActionViewState
import app.feed.common.BaseFeedPostViewModel
import kotlinx.coroutines.flow.StateFlow
import feed.LinkType
import feedpost.FeedPostEvent
import feedpost.FeedPostState
import com.evsara.admin.presentation.ui.feed.giveaway.SelectGiveawayViewModel
import com.evsara.admin.presentation.ui.feed.main.tab.FeedPublishedTabViewModel
import com.evsara.admin.presentation.ui.feed.main.tab.FeedScheduledTabViewModel
import di.NetworkServiceModule
import dialog.DialogState
import elroza.ElroZaLocationEvent
import elroza.ElroZaLocationInitData
import elroza.ElroZaLocationViewState
import feed.AllowReactionsRequest
import viewmodel.BaseSharedViewModel
import feed.comments.input.PostInputState
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import selection.GiveawaySelectionState
import session.SessionDataStoreImplementation

/**
 * The feed from the app's start: sign in against the stand-in backend, then the feed's ViewModels as
 * the feed graph opens them for facility 101 (Hilt's factory, the route's arguments, the screen's
 * lifecycle).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedFlowTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val session = SessionDataStoreImplementation(context)
    private lateinit var app: ActivityScenario<AppActivity>

    @Before fun start() {
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        runBlocking { session.clearSession() }
        app = ActivityScenario.launch(AppActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("admin@example.org")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("fairway-42")
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Manage Feed").fetchSemanticsNodes().isNotEmpty() }
    }

    @After fun stop() {
        app.close()
        backend.shutdown()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
    }

    /** A ViewModel of the signed-in activity's Hilt graph with the route's [args], observing the activity. */
    private inline fun <reified T : ViewModel> viewModel(vararg args: Pair<String, String>): T {
        var model: T? = null
        app.onActivity { activity ->
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras as CreationExtras)
            extras[DEFAULT_ARGS_KEY] = bundleOf(*args)
            model = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[T::class.java]
            (model as? DefaultLifecycleObserver)?.let { activity.lifecycle.addObserver(it) }
        }
        return model!!
    }

    /** The call-to-action and single post ViewModels are internal to the app: they are reached by name. */
    private fun internalViewModel(name: String, vararg args: Pair<String, String>): ViewModel {
        var model: ViewModel? = null
        app.onActivity { activity ->
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras as CreationExtras)
            extras[DEFAULT_ARGS_KEY] = bundleOf(*args)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<ViewModel>
            model = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[type]
            (model as? DefaultLifecycleObserver)?.let { activity.lifecycle.addObserver(it) }
        }
        return model!!
    }

    private fun Any.call(name: String, vararg args: Any?): Any? =
        javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(this, *args)

    private fun Any.flowValue(getter: String): Any? = (call(getter) as StateFlow<*>).value

    /** Waits for [condition] while the main looper runs the ViewModels' coroutines. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun listed(model: FeedPublishedTabViewModel): List<FeedItemViewData>? =
        (model.getUiStateFlow().value as? FeedState.Data)?.feedItems

    private fun listed(model: FeedScheduledTabViewModel): List<FeedItemViewData>? =
        (model.getUiStateFlow().value as? FeedState.Data)?.feedItems

    @Test fun publishedListsTheHostsPostsAndALaterPostOnlyScheduled() {
        val zone = ZoneId.of(backend.facilities.getValue(101).timezone)
        val later = LocalDateTime.now(zone).plusDays(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        backend.feed.posts[9001] = FeedEndpoints.Post(9001, 101, "Member night next Friday", null, null, later, null,
            mutableListOf(), false, listOf(101), null)

        val published = viewModel<FeedPublishedTabViewModel>("facilityId" to "101")
        until { listed(published) != null }
        // Newest first; the scheduled post stays out of Published.
        assertEquals(listOf("Greens aerated: expect slower putts", "Course opens at 7am this weekend"),
            listed(published)!!.map { it.body.text })

        val scheduled = viewModel<FeedScheduledTabViewModel>("facilityId" to "101")
        until { listed(scheduled) != null }
        assertEquals(listOf("Member night next Friday"), listed(scheduled)!!.map { it.body.text })
    }

    @Test fun aDeletedPostLeavesTheListAndTheBackend() {
        val published = viewModel<FeedPublishedTabViewModel>("facilityId" to "101")
        until { listed(published)?.size == 2 }
        val post = listed(published)!!.first()

        // Delete asks for confirmation first: unconfirmed, the post stays.
        published.deleteFeedItem(post)
        assertTrue(backend.feed.posts.containsKey(post.id))
        published.onDeleteFeedItemClick(post)
        published.deleteFeedItem(post)
        until { listed(published)?.size == 1 }
        assertFalse(listed(published)!!.any { it.id == post.id })
        assertFalse(backend.feed.posts.containsKey(post.id))
    }

    @Test fun aCommentIsAddedToAPostAndRemovedAgain() {
        val published = viewModel<FeedPublishedTabViewModel>("facilityId" to "101")
        until { listed(published)?.size == 2 }
        val postId = listed(published)!!.first().id

        val comments = viewModel<FeedCommentsViewModel>("facilityId" to "101", "itemId" to postId.toString())
        until { comments.postInputFlow.value is PostInputState.Content }
        fun content() = comments.postInputFlow.value as PostInputState.Content

        // A blank comment can't be sent.
        comments.onInputCommentChange("   ")
        assertFalse(content().isValid)

        comments.onInputCommentChange("Thanks for the heads-up")
        assertTrue(content().isValid)
        comments.onPostClick()
        until { content().comments.any { it.text == "Thanks for the heads-up" } }
        assertEquals(listOf("Thanks for the heads-up"), backend.feed.posts.getValue(postId).comments.map { it.text })
        // A sent comment clears the input.
        assertEquals("", content().text)

        val commentId = content().comments.single().id
        comments.onDeleteClick(commentId)
        comments.deleteComment(commentId)
        until { content().comments.isEmpty() }
        assertTrue(backend.feed.posts.getValue(postId).comments.isEmpty())
    }

    @Test fun theGiveawayPickerOffersOnlyActiveGiveawaysAndKeepsThePick() {
        val picker = viewModel<SelectGiveawayViewModel>()
        until { picker.state.value is GiveawaySelectionState.Loaded }
        val loaded = picker.state.value as GiveawaySelectionState.Loaded
        // 802 ended a month ago: only the running one is offered.
        assertEquals(listOf(801), loaded.items.map { it.id })
        assertEquals(null, loaded.selectedIndex)

        picker.onSelectItem(801)
        until { (picker.state.value as GiveawaySelectionState.Loaded).selectedIndex == 0 }
        picker.onButtonClick()

        // The pick is kept for the post being written: the picker opened again shows it chosen.
        val reopened = viewModel<SelectGiveawayViewModel>()
        until { (reopened.state.value as? GiveawaySelectionState.Loaded)?.selectedIndex == 0 }
    }

    @Test fun aGiveawayPostsButtonPicksAnActiveGiveaway() {
        val ctaName = "com.evsara.admin.presentation.ui.feed.cta.FeedCallToActionViewModel"
        val cta = internalViewModel(ctaName, "facilityId" to "101")
        fun state() = cta.flowValue("getUiState") as FeedCallToActionViewState
        until { state().items.isNotEmpty() }
        val giveawayRow = state().items.indexOfFirst { it.linkType == LinkType.GIVEAWAY }
        // The giveaway row asks for the giveaway picker instead of saving a button at once.
        cta.call("onItemSelect", state().items[giveawayRow])
        until { cta.flowValue("getEvents") is CallToActionEvent.SelectGiveawayAction }

        val picker = viewModel<SelectGiveawayViewModel>()
        until { picker.state.value is GiveawaySelectionState.Loaded }
        picker.onSelectItem(801)
        until { (picker.state.value as GiveawaySelectionState.Loaded).selectedIndex == 0 }
        picker.onButtonClick()
        until { state().selectedItemPosition == giveawayRow }

        // The post's button now leads to giveaway 801: the screen opened again shows it chosen.
        val reopened = internalViewModel(ctaName, "facilityId" to "101")
        fun reopenedState() = reopened.flowValue("getUiState") as FeedCallToActionViewState
        until { reopenedState().selectedItemPosition == giveawayRow }
        assertEquals(CallToActionViewData.ViewType.IdViewType(801), reopenedState().items[giveawayRow].viewType)
    }

    @Test fun aSinglePostShowsThePublishedPostAndCanBeDeleted() {
        val published = viewModel<FeedPublishedTabViewModel>("facilityId" to "101")
        until { listed(published)?.size == 2 }
        val postId = listed(published)!!.last().id

        val single = internalViewModel("com.evsara.admin.presentation.ui.feed.single.SingleFeedPostPostViewModel",
            "facilityId" to "101", "itemId" to postId.toString()) as BaseFeedPostViewModel
        until { single.flowValue("getStateFlow") is FeedPostState.Loaded }
        val item = (single.flowValue("getStateFlow") as FeedPostState.Loaded).item
        assertEquals("Course opens at 7am this weekend", item.body.text)

        single.onDeleteFeedItemClick(item)
        single.deleteFeedItem(item)
        until { single.flowValue("getEventFlow") == FeedPostEvent.ItemDeleted }
        assertFalse(backend.feed.posts.containsKey(postId))
    }

    @Test fun aPostIsPublishedInAtLeastOnePlaceAndItsInteractionsAreChosen() {
        val places = internalViewModel("com.evsara.admin.presentation.ui.feed.publish.ElroZaLocationViewModel") as BaseSharedViewModel
        places.call("initData", ElroZaLocationInitData(101, listOf(101)))
        fun items() = (places.flowValue("getUiState") as ElroZaLocationViewState).items
        // The course's own feed and the aggregator it belongs to, the course's chosen.
        until { items().size == 2 }
        assertEquals(listOf(101 to true, 201 to false), items().map { it.id to it.isSelected })

        // With no place chosen the post can't be saved.
        places.call("onItemSelect", 101)
        until { items().none { it.isSelected } }
        places.call("onSaveClick")
        until { places.uiEvents.value is DialogState.ErrorDialog }

        places.call("onItemSelect", 201)
        until { items().single { it.id == 201 }.isSelected }
        places.call("onSaveClick")
        until { places.flowValue("getPendingEvents") is ElroZaLocationEvent.Done }
        assertEquals(listOf(201), (places.flowValue("getPendingEvents") as ElroZaLocationEvent.Done).selectedIds.map { it.id })

        // Readers may react and comment unless the post says otherwise.
        val interactions = viewModel<com.evsara.admin.presentation.ui.feed.interaction.FeedPostInteractionViewModel>()
        fun chosen() = interactions.getState().value.let { it.options[it.selectedIndex].type }
        assertEquals(AllowReactionsRequest.REACTIONS_AND_COMMENTS, chosen())
        interactions.initData(AllowReactionsRequest.NONE)
        until { chosen() == AllowReactionsRequest.NONE }
    }
}
