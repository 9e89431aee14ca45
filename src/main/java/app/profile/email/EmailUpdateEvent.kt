package app.profile.email

/** What the email update screen reacts to once: nothing, or continuing with the encoded new address. */
sealed interface EmailUpdateEvent {
    object None : EmailUpdateEvent
    data class Submit(val encodedEmail: String) : EmailUpdateEvent
}
