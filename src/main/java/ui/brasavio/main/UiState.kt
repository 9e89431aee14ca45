package ui.brasavio.main

import transactions.PointsGroup

/** The golfer's BrasaVio wallet screen: loading, or the balance with the transactions by day. */
sealed interface UiState {
    /**
     * Loading is a single instance, so every Loading value equals every other.
     */
    object Loading : UiState

    data class Content(
        val balance: String,
        val hasPayRequired: Boolean,
        val balanceDelta: String?,
        val groups: List<PointsGroup>,
        val emptyMessage: String?,
        val reserveManageBalance: Boolean,
        val brasaVioName: String,
    ) : UiState
}
