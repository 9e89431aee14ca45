package linereader;

import androidx.annotation.Keep;

/**
 * Modes for writing output.
 */
@Keep
public enum WriteMode {
    /**
     * The only constant, so every WriteMode value is APPEND.
     */
    APPEND
}
