/*
 * Describes the balance screen state as either a total with per-item amounts and expiry dates, or
 * one shared empty value.
 */
package app.balance

sealed interface BalanceUiState {
    data class Data(val amount: String, val balances: List<BalanceItem>): BalanceUiState {
        data class BalanceItem(val amount: String, val expiringDate: String)
    }

    class BalanceEmpty(): BalanceUiState {
        companion object { val EMPTY = BalanceEmpty() }
    }
}
