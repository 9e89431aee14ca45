/*
 * Holds a post author's name, image URL and optional username.
 */
package app.feed2

data class FeedItemPostedByViewData (val name: String, val imageUrl: String, val username: String?)
