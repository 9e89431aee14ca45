package app.chat.unread

import feed.LinkType

/** One of a facility's marketing links: what it opens ([type]) and its [url]. */
data class MarketingLink(val type: LinkType, val url: String)
