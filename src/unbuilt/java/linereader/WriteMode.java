package linereader;

import kotlin.annotation.Retention;

/**
 * Modes for writing output.
 */
@Keep
@Retention
public enum WriteMode {
    /**
     * The only constant, so every WriteMode value is APPEND.
     */
    APPEND
}
