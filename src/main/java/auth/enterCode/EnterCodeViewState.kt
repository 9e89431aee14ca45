/*
 * Holds code-entry screen state: the entered code, empty by default, plus input-enabled, invalid
 * and loading flags.
 */
package auth.enterCode

data class EnterCodeViewState(val code: kotlin.String = "",
                                   val isInputEnabled: kotlin.Boolean = true,
                                   val isInputInvalid: kotlin.Boolean = false,
                                   val isLoading: kotlin.Boolean = false) {}
