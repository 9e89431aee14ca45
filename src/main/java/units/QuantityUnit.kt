package units

/** The labels NumberFormatter2 puts after a number: one for counts, one for quantities. */
interface QuantityUnit {
    /**
     * Implementations give both labels, and the kind of number decides which one is used.
     */
    val countLabel: String
    val quantityLabel: String
}
