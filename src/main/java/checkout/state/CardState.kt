/*
 * Sealed set of card states: empty, idle, close, or a card change carrying a PayOption.
 */
package checkout.state

import payment.card.PayOption

internal sealed interface CardState {
    data object Empty : CardState {
        override fun toString(): String = ""
    }

    data object Idle : CardState
    data object Close : CardState
    data class ChangeCard(val data: PayOption) : CardState
}
