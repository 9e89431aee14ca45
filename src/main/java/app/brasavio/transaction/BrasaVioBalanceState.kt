/*
 * Represents a balance as either Empty or Data, a snapshot carrying balance strings, transaction
 * groups, a display name and reload and validation flags.
 */
package app.brasavio.transaction

import transactions.PointsGroup

sealed interface BrasaVioBalanceState {
    object Empty : BrasaVioBalanceState

    data class Data(
        val balance: String,
        val hasReloadOption: Boolean,
        val expiringBalance: String?,
        val transactions: List<PointsGroup>,
        val description: String?,
        val requiresValidation: Boolean,
        val brasaVioName: String
    ) : BrasaVioBalanceState
}
