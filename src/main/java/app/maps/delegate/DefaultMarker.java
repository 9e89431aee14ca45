/*
 * Supplies the stateless default ApiCompatDelegate that ApiCompat starts with.
 */
package app.maps.delegate;

public final class DefaultMarker implements ApiCompatDelegate {
    public DefaultMarker() {}

    public DefaultMarker(int i) {}
}
