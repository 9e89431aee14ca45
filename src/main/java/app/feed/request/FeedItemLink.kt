/*
 * Wraps an optional link action, which takes one of four shapes set by what accompanies it.
 */
package app.feed.request

import feed.LinkType

data class FeedItemLink(val data: FeedItemLinkAction?) {
    /**
     * Sealed, so a when over these four cases needs no else branch.
     */
    sealed interface FeedItemLinkAction {

        data class NoArguments(val type: LinkType) : FeedItemLinkAction

        data class Id(val type: LinkType, val value: Int) : FeedItemLinkAction

        data class Time(val type: LinkType, val timestamp: Long) : FeedItemLinkAction

        /**
         * Unlike the other cases, takes a free action name instead of a LinkType.
         */
        data class Url(val actionName: String, val url: String) : FeedItemLinkAction
    }
}
