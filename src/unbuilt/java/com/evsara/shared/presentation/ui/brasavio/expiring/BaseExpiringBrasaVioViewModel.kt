package com.evsara.shared.presentation.ui.brasavio.expiring

import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import datetime.DateUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import usecase.FormatCostAmountUseCase
import expiringstate.ExpiringBrasaVioState
import brasavio.BrasaVioRepository

open class BaseExpiringBrasaVioViewModel @Inject constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val dateUtils: DateUtils
) : BaseSharedViewModel() {

    private val mutableUiState: MutableStateFlow<ExpiringBrasaVioState> =
        MutableStateFlow(ExpiringBrasaVioState.Initial)

    val uiState: StateFlow<ExpiringBrasaVioState> = mutableUiState

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            // The balance is read before the details; any failure in either call skips the Success
            // emission inside runSafely.
            val amount = brasaVioRepository.getBalance(false)
            val items = brasaVioRepository.getBalanceDetails()
                .map { item ->
                    ExpiringBrasaVioState.Item(
                        amount = formatCostAmountUseCase(item.second),
                        expiringDate = dateUtils.format(item.first, DATE_FORMAT_EXPIRING_GOLF_CASH)
                    )
                }
            mutableUiState.emit(
                ExpiringBrasaVioState.Success(
                    amount = formatCostAmountUseCase(amount.second),
                    items = items
                )
            )
        }
    }

    private companion object {
        /**
         * Pattern gives, for example, "3:05 PM, March 07": 12-hour time, full month name,
         * two-digit day.
         */
        const val DATE_FORMAT_EXPIRING_GOLF_CASH = "h:mm a, MMMM dd"
    }
}
