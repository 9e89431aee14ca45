package enter.code.state

/** The payment code field: the typed code, whether it shows masked, and the lookup's progress. */
data class PaymentCodeViewState(
    val code: String = "",
    val isMasked: Boolean = false,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
)
