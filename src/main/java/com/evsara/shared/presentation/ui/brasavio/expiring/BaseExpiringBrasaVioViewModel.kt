/*
 * Loads a total balance and the list of balances about to expire once, when the view model is
 * created, and publishes them as formatted text through uiState. The state starts as Initial and
 * becomes Success only after both repository reads and all formatting finish inside runSafely.
 */
package com.evsara.shared.presentation.ui.brasavio.expiring

import viewmodel.BaseSharedViewModel
import app.core.TimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.usecase.utils.CurrencyFormatter
import expiringstate.ExpiringBrasaVioState
import app.lanbeto.BrasaVioRepository

open class BaseExpiringBrasaVioViewModel @Inject constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val dateUtils: TimeFormatter
) : BaseSharedViewModel() {

    private val mutableUiState: MutableStateFlow<ExpiringBrasaVioState> =
        MutableStateFlow(ExpiringBrasaVioState.Initial)

    val uiState: StateFlow<ExpiringBrasaVioState> = mutableUiState

    init {
        // Runs during construction, so each new instance queries the repository exactly once and
        // nothing here reloads later.
        initData()
    }

    private fun initData() {
        runSafely {
            val amount = brasaVioRepository.getBrasaVioBalance(false)
            // Each expiring balance becomes one Item, with its amount formatted as dollars and its
            // date formatted by the pattern below; an empty list still yields Success with no
            // items.
            val items = brasaVioRepository.getExpiringBalances(false)
                .map { item ->
                    ExpiringBrasaVioState.Item(
                        amount = formatCostAmountUseCase.formatDollars(item.balance),
                        expiringDate = dateUtils.formatSystemZonedDateTime(item.expirationDate, DATE_FORMAT_EXPIRING_GOLF_CASH)
                    )
                }
            mutableUiState.emit(
                ExpiringBrasaVioState.Success(
                    amount = formatCostAmountUseCase.formatDollars(amount.amount),
                    items = items
                )
            )
        }
    }

    private companion object {
        const val DATE_FORMAT_EXPIRING_GOLF_CASH = "h:mm a, MMMM dd"
    }
}
