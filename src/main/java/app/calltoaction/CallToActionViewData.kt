/*
 * Holds one call-to-action row's display data, with a view type carrying the row's current value.
 */
package app.calltoaction

import feed.LinkType

data class CallToActionViewData(val linkType: LinkType?, val title: String, val description: String?, val viewType: ViewType) {

    /**
     * Each subclass fixes enabled: empty and loading rows are disabled, and rows that carry a
     * value are enabled.
     */
    sealed class ViewType(val enabled: Boolean) {

        object EmptyViewType : ViewType(enabled = false)

        object LoadingViewType : ViewType(enabled = false)

        data class IdViewType(val value: Int?) : ViewType(enabled = true)

        data class DateViewType(val timestampMillis: Long) : ViewType(enabled = true)

        data class UrlViewType(val title: String, val url: String) : ViewType(enabled = true)
    }
}
