package com.evsara.admin.presentation.ui.feed.post

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsProperties
import feed.analytics.FeedActions.FeedPostAction

/** Which of the host's social accounts (Facebook, Instagram) the admin chose to share a post to. */
data class AdEventAnswer(val hasFacebook: Boolean = false, val hasInstagram: Boolean = false)

/** A post's social-account links: the admin's selection, and whether the admin has answered. */
data class LinkState(val selectedLinks: AdEventAnswer = AdEventAnswer(), val answered: Boolean = false) {
    /**
     * This returns the same value as the property.
     */
    fun selectedLinks(): AdEventAnswer = selectedLinks

    /**
     * The answered flag is kept. Only the selection is reset.
     */
    fun clearLinks(): LinkState = copy(selectedLinks = AdEventAnswer())

    /**
     * The selection is kept. Only the answered flag changes.
     */
    fun markAnswered(): LinkState = copy(answered = true)
}

/** Whether the links wait for the admin's Facebook login. */
sealed interface LinksProvideState {
    object Idle : LinksProvideState

    object Awaiting : LinksProvideState
}

/** What the screen is asked to do for the links: start a Facebook login, or report a failed choice. */
sealed interface LinkEvent {
    object FacebookLoginTwo : LinkEvent

    /**
     * Carries the link state to restore along with the message to show.
     */
    data class Choice(val link: LinkState, val message: String) : LinkEvent
}

/** The admin confirmed sharing the post to [kind]'s account. */
data class Confirmed(val kind: FeedPostAction.Kind) :
    AnalyticsEvent.Event("feed_post_link_confirmed", AnalyticsProperties().put("kind", kind.value))
