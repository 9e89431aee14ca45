/*
 * Immutable values for a new post: two texts, an ActionUrl description, image keys and two flags.
 */
package app.feed.pictures

import app.image.key.ImageKey
import fielddata.ActionUrl

internal data class NewFeedPostViewState(
    val title: String,
    val button: String,
    val description: ActionUrl,
    val pictures: List<ImageKey>,
    val canEditPictures: Boolean,
    val allowComments: Boolean,
)
