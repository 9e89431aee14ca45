/*
 * Pairs a name with a flag for enabling its button.
 */
package golf.model

data class SpotNameViewData(
    val name: String,
    val isButtonEnabled: Boolean,
)
