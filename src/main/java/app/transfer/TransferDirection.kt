package app.transfer

/** Whether a transaction brought money in or took it out of the balance. */
enum class TransferDirection {
    /**
     * A NaN amount is not below zero, so fromAmount returns IN for it.
     */
    IN, OUT;

    companion object {
        /** A negative amount went out; zero or more came in. */
        fun fromAmount(amount: Double): TransferDirection = if (amount < 0) OUT else IN
    }
}
