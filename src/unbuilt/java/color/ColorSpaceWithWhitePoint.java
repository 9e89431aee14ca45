package color;

import contracts.NonNull;

/**
 * Adds a reference white point, a NamedColor like those in Illuminants.
 */
public interface ColorSpaceWithWhitePoint<T extends Style> extends ColorSpace<T> {
    @NonNull
    NamedColor getWhitePoint();
}
