package brasavio

/** A way the facility's BrasaVio can be used (pay the facility, add a tip, gift a buddy), with its name. */
data class PaymentOption(val type: Type, val name: String) {
    /**
     * The type decides what happens; name is only the label shown.
     */
    enum class Type { PAY, TIP, GIFT }
}
