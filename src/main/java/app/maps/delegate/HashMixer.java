package app.maps.delegate;

public final class HashMixer {

    // scrambles the bits of a hash code
    public static int mix(int i) {
        // Multiplies, rotates left by 15 bits, then multiplies again, spreading the input bits
        // across the result.
        return (Integer.rotateLeft((int) (((long) i) * -862048943), 15) * 461845907);
    }
}
