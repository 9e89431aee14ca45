package validation

/** Outcome of ValidateInputFieldUseCase: valid, or invalid with an optional localized message. */
sealed interface ValidationResult {
    data object Valid : ValidationResult
    /**
     * A null message still means the field is invalid; there is only no text to show.
     */
    data class Invalid(val message: String?) : ValidationResult
}
