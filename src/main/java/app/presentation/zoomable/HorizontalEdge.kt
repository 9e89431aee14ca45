package app.presentation.zoomable

/**
 * Bit 2 marks START and bit 1 marks END, so BOTH is 3 and combines the two.
 */
@JvmInline
public value class HorizontalEdge(public val value: Int) {

    /** True when bit 2 is set and [sign] is positive, or bit 1 is set and [sign] is negative. */
    public fun isOutward(sign: Float): Boolean =
        ((value and 2) != 0 && sign > 0f) || ((value and 1) != 0 && sign < 0f)

    public companion object {
        public val NONE: Int = 0
        public val START: Int = 2
        public val END: Int = 1
        // BOTH makes isOutward true for any nonzero sign, and NONE makes it always false.
        public val BOTH: Int = 3
    }
}
