package app.model;

import androidx.annotation.NonNull;

/**
 * A round cap drawn at the ends of a line.
 */
public final class RoundCap extends Cap {

    /**
     * Creates a ROUND line cap.
     */
    public RoundCap() {
        // Type 2 marks a round cap; it needs neither a bitmap nor a reference width, so both are
        // null.
        super(2, (HandleWrapper) null, (Float) null);
    }

    /**
     * Returns a <pre>RoundCap</pre> instance as a string.
     */
    @Override
    @NonNull
    public String toString() {
        // A fixed string, since the cap carries no variable state.
        return "[RoundCap]";
    }
}
