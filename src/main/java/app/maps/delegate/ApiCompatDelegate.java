/*
 * Declares an empty marker interface that types ApiCompat's shared delegate reference.
 */
package app.maps.delegate;

public interface ApiCompatDelegate {
}
