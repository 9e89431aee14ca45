/*
 * Represents the points-history screen as Loading, Empty or Data, where Data holds a points string
 * and a list of PointsGroup transactions, read through its getters.
 */
package app.points.state

import transactions.PointsGroup

sealed interface PointsHistoryItem {

    /**
     * Equality compares the points text and the transaction list element by element.
     */
    data class Data(
        private val points: String,
        private val transactions: List<PointsGroup>
    ) : PointsHistoryItem {

        fun getPointsText(): String {
            return points
        }

        fun getTransactionHistory(): List<PointsGroup> {
            return transactions
        }
    }

    data object Loading : PointsHistoryItem {
        override fun toString(): String {
            return "Loading"
        }
    }

    data object Empty : PointsHistoryItem {
        override fun toString(): String {
            return "Empty"
        }
    }
}
