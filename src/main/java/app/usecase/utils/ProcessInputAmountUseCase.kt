package app.usecase.utils

import app.core.NumberFormatter
import javax.inject.Inject

/**
 * Use Case that handles input validation and processing for amount fields.
 *
 * This class is responsible for processing user input in real-time, ensuring that the entered
 * amount is valid, especially when dealing with decimal points and numerical formatting.
 * It uses pattern matching and number parsing to conditionally update the amount.
 *
 * @param formatUtil A utility for formatting and parsing numeric values.
 */
class ProcessInputAmountUseCase @Inject constructor (
    private val formatUtil: NumberFormatter
) {
    /**
     * Processes a new amount entered by the user.
     *
     * A blank input clears the amount. Otherwise this method uses pattern matching to verify
     * the format of the input and, if needed, parses it as a number. If the input is valid,
     * it returns the new amount. Otherwise, it retains the previous amount.
     *
     * @param newAmount The user's input for a new amount as a string.
     * @param oldAmount The currently stored amount as a string.
     * @return The updated amount, either the new valid input, an empty string or the old value.
     */
    fun process(newAmount: String, oldAmount: String): String {
        // The pattern is checked before the blank test, but a blank input still clears the amount
        // because the blank branch comes first.
        val isAmountInput = Patterns.amountInput.matches(newAmount)
        return when {
            newAmount.isBlank() -> ""
            // Input containing a dot, comma or zero skips parsing, so partial entries like "1." or
            // "0" are kept as typed while the user is still editing.
            isAmountInput && ( newAmount.contains(".") || (newAmount.contains(",") || newAmount.contains("0") )) -> newAmount
            // -1.0 marks input that could not be parsed
            isAmountInput -> with(formatUtil.parseDoubleOrDefault(newAmount, -1.0)) {
                // A parse failure keeps the previous amount, so the field never shows an
                // unparseable value; a real input of -1 is treated the same way.
                if (this == -1.0) oldAmount
                else newAmount
            }
            else -> oldAmount
        }
    }
}
