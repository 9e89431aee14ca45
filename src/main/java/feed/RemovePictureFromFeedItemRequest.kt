/*
 * Holds one feed item id together with a list of picture URLs.
 */
package feed

data class RemovePictureFromFeedItemRequest (


    val feedItemId: Int,


    val pictureUrl: List<String>,
)
