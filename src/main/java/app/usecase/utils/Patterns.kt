package app.usecase.utils

/** Input patterns ProcessInputAmountUseCase checks typed text against. */
object Patterns {
    /** Digits with at most one decimal separator (dot or comma) and at most two decimals, e.g. "12", "12.", "0,5". */
    val amountInput = Regex("^\\d*([.,]\\d{0,2})?$")
}
