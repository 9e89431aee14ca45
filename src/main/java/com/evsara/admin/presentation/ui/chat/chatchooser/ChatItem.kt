package com.evsara.admin.presentation.ui.chat.chatchooser

import host.HostType
import menu.MenuItemContent

/** A chat the admin can open for the current host: the host's own, or one of its aggregators' (index: its place among them, from 1). */
sealed interface ChatItem {
    /**
     * onChatSelected looks aggregators up by this id, so an AggregatorItem's id must be one of the
     * host's courseAggregators.
     */
    val hostType: HostType
    val id: Int
    val content: MenuItemContent

    data class FacilityItem(
        override val hostType: HostType,
        override val id: Int,
        override val content: MenuItemContent,
    ) : ChatItem

    /**
     * index is the item's place among the aggregators: the first one is 1, since the host item
     * comes before it.
     */
    data class AggregatorItem(
        override val hostType: HostType,
        override val id: Int,
        override val content: MenuItemContent,
        val index: Int,
    ) : ChatItem
}
