package brasavio

/** One entry of a payment's options menu: [id] is the payment, [action] what choosing it does. */
data class BrasaVioOption(
    val id: Int,
    val name: String,
    val action: BrasaVioOptionAction,
) {
    /**
     * One action per entry; the entry's id says which payment it applies to.
     */
    enum class BrasaVioOptionAction { REFUND, DETAILS, DELETE, NEW_REQUEST }
}
