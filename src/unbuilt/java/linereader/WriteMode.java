package linereader;

import markers.Retained;

/**
 * Modes for writing output.
 */
@Keep
@Retained
public enum WriteMode {
    /**
     * The only constant, so every WriteMode value is APPEND.
     */
    APPEND
}
