/*
 * Runs ParseBrasaVioAmountUseCase and ProcessInputAmountUseCase over one NumberFormatter2. parse
 * drops the leading dollar sign and gives null when nothing numeric is left. process takes the new
 * text and the previous value, and returns what the field should hold.
 */
package app.usecase.utils

import app.brasavio.ParseBrasaVioAmountUseCase
import app.core.NumberFormatter2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-payment amount field: what is refused and what a typed edit leaves in the field. */
@RunWith(RobolectricTestRunner::class)
class AmountInputTest {
    private val formatter = NumberFormatter2()
    private val parse = ParseBrasaVioAmountUseCase(formatter)
    private val process = ProcessInputAmountUseCase(formatter)

    @Test fun emptyOrMalformedAmountIsRefused() {
        assertNull(parse.parse("$"))
        assertNull(parse.parse(""))
        assertNull(parse.parse("\$abc"))
        assertEquals("12.5", parse.parse("\$12.5"))
    }

    @Test fun typedEditKeepsOnlyValidAmounts() {
        assertEquals("12", process.process("12", "1"))
        assertEquals("12.", process.process("12.", "12"))
        // A third decimal place is refused, so the previous value 12.5 stays.
        assertEquals("12.5", process.process("12.123", "12.5"))
        // A blank edit clears the field instead of keeping the previous value.
        assertEquals("", process.process(" ", "12"))
    }
}
