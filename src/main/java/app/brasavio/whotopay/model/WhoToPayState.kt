package app.brasavio.whotopay.model

/** The who-to-pay screen: loading, or whether the facility can be paid and the buddies to gift (null when gifting is off). */
sealed interface WhoToPayState {
    object LoadingViewState : WhoToPayState
    /**
     * item defaults to null, so leaving it out means no buddies group.
     */
    data class ContentViewState(val payFacility: Boolean, val item: PayeeItem? = null) : WhoToPayState
}
