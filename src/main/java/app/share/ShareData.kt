package app.share

/**
 * What a feed post shares as a link: the post [itemId] with the title, first picture and text the
 * shared link's preview shows.
 */
data class ShareData(
    val itemId: Int,
    val title: String,
    val picture: String?,
    val description: String,
)
