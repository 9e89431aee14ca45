package app.calltoaction

import feed.LinkType
import fielddata.ActionUrl

/**
 * What the call-to-action screen asks for next: a date or giveaway picker, the button-name and URL
 * dialogs, closing, or nothing ([RefreshAction], the idle value).
 */
sealed interface CallToActionEvent {
    data class AddUrlAction(val url: ActionUrl, val buttonName: String) : CallToActionEvent

    /**
     * The min and max bounds travel with the chosen date, all in milliseconds.
     */
    data class SelectDateAction(val type: LinkType, val dateMillis: Long, val minDateMillis: Long, val maxDateMillis: Long) : CallToActionEvent

    data class SelectGiveawayAction(val type: LinkType, val value: Int?) : CallToActionEvent

    /**
     * Here buttonName is the ActionUrl and url is a plain String, the reverse of AddUrlAction.
     */
    data class NameButtonAction(val buttonName: ActionUrl, val url: String) : CallToActionEvent

    object DismissAction : CallToActionEvent

    object RefreshAction : CallToActionEvent
}
