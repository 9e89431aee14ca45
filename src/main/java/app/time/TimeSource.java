/*
 * Reads the current time as a long; SystemTimeSource supplies milliseconds.
 */
package app.time;

public interface TimeSource {
    long now();
}
