package personaldetails

import fielddata.ActionUrl

/** The personal details screen: loading, then the signed-in admin's name and email. */
sealed interface PersonalDetailsViewState {
    /**
     * The screen's state until the admin's name and email have been read.
     */
    data object Loading : PersonalDetailsViewState

    data class PersonalDetailsContent(
        val firstName: ActionUrl,
        val lastName: ActionUrl,
        val email: ActionUrl,
    ) : PersonalDetailsViewState
}
