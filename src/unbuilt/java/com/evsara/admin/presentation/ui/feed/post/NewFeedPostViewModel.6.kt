package com.evsara.admin.presentation.ui.feed.post

import alerts.AlertUi
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.FeedPostAction
import android.graphics.Bitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.admin.R
import dialog.DialogState
import feed.Feed2
import feedpost.NewFeedPostEvent
import feedpost.NewFeedPostUiState
import app.image.key.ImageKey
import app.image.key.ImageKey.LocalImageKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import util.DateUtils2
import viewmodel.BaseSharedViewModel

// Still to merge into NewFeedPostViewModel (src/main/java): the Facebook-link members, whose link
// state and events (LinkEvent, AdEventAnswer, links(), LinksProvideState, ...) are declared nowhere.
class NewFeedPostViewModel : BaseSharedViewModel(), DefaultLifecycleObserver {

        fun goClickEvent() {

        viewModelScope.launch {

            val selection = read { links().selectedLinks() }

            // Facebook takes priority: when both Facebook and Instagram are selected, only the
            // Facebook login event is posted and "Facebook" is reported.
            val typeText = when {
                selection.hasFacebook -> {
                    post(LinkEvent.FacebookLoginTwo)

                    "Facebook"
                }

                selection.hasInstagram -> "Instagram"
                 else -> "None"
            }

            trackEvent(FeedPostAction.LinkClick(typeText))
        }

    }

        fun onFacebookChoice(answer: AdEventAnswer) {
        viewModelScope.launch {
            applyNewFacebookLink(answer = answer )
        }

        // Confirmation is tracked at once, before applyNewFacebookLink has run or finished.
        trackEvent(Confirmed(FeedPostAction.Kind.FACEBOOK))
    }

        fun refuseAnswer(
        answer: AdEventAnswer,
        linkKind: LinkType
    ) {
        viewModelScope.launch {
            // The link is captured before the selection changes, so an error reports the link
            // state as it was before clearing.
            val link = mutableLink()

            val newSelection = read { links().copy(selectedLinks = answer) }
            // Only Facebook answers put the links into the Awaiting state; other link kinds keep
            // their current provide state.
            if (linkKind == LinkType.FACEBOOK) {
                updateUi {
                    copy(
                        linksProvideData = LinksProvideState.Awaiting,
                        links = newSelection
                    )
                }
            }

            runSafely(viewModelScope, callbackOnError = { _ ->
                val linkEvent = LinkEvent.Choice(
                    link = link,
                    message = "An error occured while clearing links"
                )
                viewModelScope.launch {
                    post(linkEvent)
                }

                updateUi {
                    copy(
                        links = uiState.value.links.clearLinks().markAnswered()
                    )
                }
            }) {
                update<LinkState> { current ->
                    current.clearLinks()
                }
            }

            // Facebook pages and selections are reset after the clear attempt whether it succeeded
            // or failed.
            if (linkKind == LinkType.FACEBOOK) {
                resetFacebookPages()
                resetFacebookSelections()
            }
        }

    }
}
