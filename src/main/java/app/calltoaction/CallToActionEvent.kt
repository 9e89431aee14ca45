package app.calltoaction

import feed.LinkType
import fielddata.ActionUrl

sealed interface CallToActionEvent {
    data class AddUrl(val url: ActionUrl, val buttonName: String) : CallToActionEvent

    /**
     * The min and max bounds travel with the chosen timestamp, all in milliseconds.
     */
    data class SelectDate(val linkType: LinkType, val timestampMillis: Long, val minTimestampMillis: Long, val maxTimestampMillis: Long) : CallToActionEvent

    data class SelectGiveaway(val linkType: LinkType, val id: Int?) : CallToActionEvent

    /**
     * Here buttonName is the ActionUrl and url is a plain String, the reverse of AddUrl.
     */
    data class NameButton(val buttonName: ActionUrl, val url: String) : CallToActionEvent

    object DismissAction : CallToActionEvent

    object RefreshAction : CallToActionEvent
}
