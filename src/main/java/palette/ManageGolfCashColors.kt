package palette

/** The ARGB colours of the BrasaVio payment statuses in the admin's payments list. */
object ManageGolfCashColors {
    /**
     * Plain ARGB Longs; PaymentColors wraps these same values in Compose Colors.
     */
    fun pending(): Long = 0xFFF2A900

    fun refunded(): Long = 0xFF8E8E93

    fun paid(): Long = 0xFF34A853
}
