/*
 * Loads the first rewards balance from the account repository and turns it into a state flow. The
 * flow is Loading at start, Empty when there is no balance, and otherwise Content holding the
 * formatted total and the transactions in per-day sections. A hook passes the point total to
 * subclasses as an Int, and initRewards is public so it can be run again to reload.
 */
package com.evsara.shared.presentation.ui.course.rewards

import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import cw.DateUtils
import cw.FormatUtils
import e80.FormatTitleDateUseCase
import e80.GetTransactionSignUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sz.RewardItem
import sz.RewardSection
import t80.AccountRepository
import va0.RewardsBalance
import va0.Transaction
import vy.RewardIcon
import w00.RewardsState
import kotlin.math.abs

open class SharedRewardListViewModel(
    private val accountRepository: AccountRepository,
    private val getTransactionSignUseCase: GetTransactionSignUseCase,
    private val formatTitleDateUseCase: FormatTitleDateUseCase,
    private val formatUtils: FormatUtils,
    private val dateUtils: DateUtils
) : BaseSharedViewModel() {

    private val _rewardsState =
        MutableStateFlow<RewardsState>(RewardsState.Loading)

    val rewardsState: StateFlow<RewardsState>
        get() = _rewardsState

    init {
        initRewards()
    }

    /**
     * Each call fetches again and emits a new state over the previous one.
     */
    fun initRewards() {
        runSafely {
            val balance = accountRepository.getRewards().firstOrNull()
            // A missing balance gives 0, and the hook runs before the empty check, so subclasses
            // are told 0 when there are no rewards.
            val totalPoints = balance?.total?.toInt()?: 0
            setPointsBalance(totalPoints)
            if (balance == null) {
                _rewardsState.emit(RewardsState.Empty)
                // This returns only from the runSafely block, so no Content is emitted.
                return@runSafely
            }
            // Transactions are grouped per day, keeping their original order.
            val transactionsGroup = balance.transactions.groupBy { transaction ->
                dateUtils.startOfDay(transaction.timestamp)
            }
            // Sections come in the order in which each day first appears, because groupBy keeps
            // the order of first keys. Item ids restart at 0 in every section, so they are unique
            // only within one day. For an amount of -50, the text is the sign from the use case,
            // then the formatted 50, then " P".
            _rewardsState.emit(
                RewardsState.Content(
                    headPoints = formatUtils.formatPoints(balance.total, true),
                    sections = transactionsGroup.map { (day, list) ->
                        RewardSection(
                            title = formatTitleDateUseCase.invoke(day),
                            items = list.mapIndexed { index, item ->
                                RewardItem(
                                    id = index,
                                    title = item.title,
                                    date = dateUtils.formatDate(item.timestamp, "h:mm a, MMMM dd"),
                                    amount = "${getTransactionSignUseCase.invoke(item.amount)} ${formatUtils.formatPoints(abs(item.amount), true)} P",
                                    icon = RewardIcon.P.iconFor(item.amount)
                                )
                            }
                        )
                    }
                )
            )
        }
    }

    // Hook for subclasses, called with the current points balance.
    open fun setPointsBalance(value:Int) {}
}
