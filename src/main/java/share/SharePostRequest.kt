package share

/**
 * What a shared feed post's link shows: the post [feedItemId], a [title] (the poster's name), its
 * first picture and its text.
 */
data class SharePostRequest(
    val feedItemId: Int,
    val title: String,
    val imageUrl: String?,
    val description: String?,
)
