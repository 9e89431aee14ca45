package app.text.layout;

/**
 * Packs start and end into a Long and a Long into start and end.
 */
public final class PackedRange {
    public static final long pack(int start, int end) {
        // end is masked to its low 32 bits so a negative end does not sign-extend over start. For
        // example, pack(1, 2) is 0x0000000100000002.
        return end & 0xffffffffL | (long) start << 32;
    }

    public static final int unpackStart(long packedValue) {
        // The arithmetic shift keeps the sign of start.
        return (int) (packedValue >> 32);
    }

    public static final int unpackEnd(long packedValue) {
        // The cast restores a negative end from its low 32 bits.
        return (int) (packedValue & 0xffffffffL);
    }
}
