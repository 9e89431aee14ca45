package ui.datelabel

import javax.inject.Inject

/** The sign shown before a transaction's amount, which is itself formatted without one. */
class TransactionSignUseCase @Inject constructor() {
    /** "-" for a negative amount, "+" otherwise. */
    fun getSign(amount: Double): String = if (amount < 0) "-" else "+"
}
