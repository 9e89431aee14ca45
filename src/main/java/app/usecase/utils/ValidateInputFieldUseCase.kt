package app.usecase.utils

import javax.inject.Inject
import inject.ResourceProvider
import validation.FieldType
import validation.ValidationResult

/**
 * Use case for validating input fields based on given patterns and types.
 *
 * This class validates user input using regular expressions and returns whether the input
 * matches a specific pattern. If the input does not match, a custom error message is provided
 * when the field type defines one.
 *
 * @param resourceProvider Provides access to localized strings for error messages.
 */
class ValidateInputFieldUseCase @Inject constructor (
    private val resourceProvider: ResourceProvider
) {
    /**
     * Validates the provided value against the specified field type's regex pattern.
     *
     * This method performs the following steps:
     * - Checks if the input value matches the regex defined in `type.pattern`.
     * - If valid, the method returns `ValidationResult.Valid`.
     * - If invalid, the method fetches the error message associated with `type.errorMessageRes`.
     * - If an error message resource exists, it is retrieved from resources.
     * - If no error message resource exists, the message is null.
     * - Returns a `ValidationResult.Invalid` with the corresponding message.
     *
     * Note:
     * - `ValidationResult.Valid` indicates the input is valid.
     * - `ValidationResult.Invalid` indicates an error, carrying an optional localized error message.
     * - `FieldType.pattern` is a regex string that determines whether the field value is valid.
     * - The error message resources are managed in `ResourceProvider`.
     */


    fun validate(value: String, type: FieldType): ValidationResult = when {
        // The whole value must match, not just a part of it; the Regex is rebuilt on every call,
        // so pattern errors surface here at validation time.
        value.matches(Regex(type.pattern)) -> ValidationResult.Valid
        else -> ValidationResult.Invalid(
            type.errorMessageRes?.let { resourceProvider.getString(it) }
        )
    }

}
