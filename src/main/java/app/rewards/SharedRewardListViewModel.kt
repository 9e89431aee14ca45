/*
 * Loads the user's booking rewards when constructed and turns the first reward into screen state
 * exposed through a state flow. The state starts as Loading. initRewards reads the repository
 * inside runSafely, passes the balance to the overridable setRewardCount hook, then emits Empty
 * when there is no reward, or Data otherwise. Data holds a formatted balance and the transactions
 * grouped by day, each group labelled with a date and holding entries with a signed amount, a
 * formatted time and a direction.
 */
package app.rewards

import app.booking.BookingReward
import app.booking.BookingRewardTransaction
import app.core.NumberFormatter
import app.core.TimeFormatter
import account.repository.AccountRepository
import di.support.InjectableMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.points.state.PointsHistoryItem
import transactions.PointsEntry
import transactions.PointsGroup
import ui.datelabel.DateLabelFormatter
import ui.datelabel.TransactionSignUseCase
import app.transfer.TransferDirection
import viewmodel.BaseSharedViewModel
import kotlin.math.abs

open class SharedRewardListViewModel
    @InjectableMember
    constructor(
        private val accountRepository: AccountRepository,
        private val getTransactionSignUseCase: TransactionSignUseCase,
        private val formatTitleDateUseCase: DateLabelFormatter,
        private val formatUtils: NumberFormatter,
        private val dateUtils: TimeFormatter,
    ) : BaseSharedViewModel() {

        private val _uiState = MutableStateFlow<PointsHistoryItem>(PointsHistoryItem.Loading)
        val uiState: StateFlow<PointsHistoryItem> = _uiState

        init {
            initRewards()
        }

        // Does nothing here. Subclasses may override it to receive the balance as an Int, which is
        // 0 when there is no reward, before the state is emitted.
        open fun setRewardCount(rewardCount: Int) {}

        fun initRewards() {
            runSafely {
                val currentUserRewards = accountRepository.getBookingRewards()
                val currentReward = currentUserRewards.firstOrNull()

                setRewardCount(currentReward?.balance?.toInt() ?: 0)

                val data = buildPointsHistoryItem(currentReward)

                _uiState.emit(data)
            }

        }

        private fun buildPointsHistoryItem(currentReward: BookingReward?): PointsHistoryItem {
            // A missing reward yields Empty rather than Data with no groups.
            if (currentReward == null) return PointsHistoryItem.Empty

            val transactions: List<BookingRewardTransaction> = currentReward.transactions

            // Transactions grouped by the start of their day, in first-seen order
            val groupedTransactions: Map<Long, List<BookingRewardTransaction>> =
                transactions.groupBy { d -> dateUtils.getStartOfDay(d.dateTime) }

            val pointsBalance = formatUtils.format2(currentReward.balance, true)

            return PointsHistoryItem.Data(
                pointsBalance,
                groupedTransactions.map { (dt, transactions) ->
                    val dateLabel: String = formatTitleDateUseCase.getDateLabel(dt)

                    PointsGroup(
                        dateLabel,
                        transactions.mapIndexed { index, transaction ->
                            val sign = getTransactionSignUseCase.getSign(transaction.amount)

                            PointsEntry(
                                id = index,
                                title = transaction.description,
                                time = dateUtils.formatSystemZonedDateTime(
                                    transaction.dateTime,
                                    "h:mm a, MMMM dd"
                                ),
                                amount = "$sign ${formatUtils.format2(abs(transaction.amount), true)} P",
                                direction = TransferDirection.fromAmount(transaction.amount),
                            )

                        }
                    )

                }
            )
        }
    }
