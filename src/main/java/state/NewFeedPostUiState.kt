package state

import app.image.key.ImageKey
import fielddata.ActionUrl

/**
 * The new-post screen's form: its title and button, the post's text (with its error), its pictures
 * and the rows under the text (call to action, interactions, where and when it is published).
 */
data class NewFeedPostUiState(
    val title: String = "",
    val buttonTitle: String = "",
    val description: ActionUrl = ActionUrl(),
    val pictures: List<ImageKey> = emptyList(),
    val properties: List<Property> = emptyList(),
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

        enum class Type { CTA, INTERACTIONS, PUBLISH_LOCATION, PUBLISH_DATE, EXPIRY_DATE }
    }
}
