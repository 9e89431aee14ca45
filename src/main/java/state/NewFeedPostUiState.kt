package state

import app.image.key.ImageKey
import com.evsara.admin.presentation.ui.feed.post.LinkState
import com.evsara.admin.presentation.ui.feed.post.LinksProvideState
import fielddata.ActionUrl

/**
 * The new-post screen's form: its title and button, the post's text (with its error), its pictures
 * the rows under the text (call to action, interactions, where and when it is published) and the
 * social accounts it is shared to.
 */
data class NewFeedPostUiState @JvmOverloads constructor(
    val title: String = "",
    val buttonTitle: String = "",
    val description: ActionUrl = ActionUrl(),
    val pictures: List<ImageKey> = emptyList(),
    val properties: List<Property> = emptyList(),
    val links: LinkState = LinkState(),
    val linksProvideData: LinksProvideState = LinksProvideState.Idle,
) {
    /** A row under the text; [isSet] when the admin chose a value. */
    data class Property(
        val type: Type,
        val title: String,
        val value: String,
        val isSet: Boolean = false,
    ) {
        /** A chosen date can be cleared back to its default from the row. */
        val isRemovable: Boolean get() = isSet && (type == Type.PUBLISH_DATE || type == Type.EXPIRY_DATE)

        /**
         * Only PUBLISH_DATE and EXPIRY_DATE rows can be removed once set. A new type stays fixed
         * unless isRemovable lists it.
         */
        enum class Type { CTA, INTERACTIONS, PUBLISH_LOCATION, PUBLISH_DATE, EXPIRY_DATE }
    }
}
