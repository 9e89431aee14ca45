package app.feed.request

/**
 * Removes the pictures at [pictureUrls] from a post.
 */
data class RemovePictureRequest(val facilityId: Int, val feedItemId: Int, val pictureUrls: List<String>)
