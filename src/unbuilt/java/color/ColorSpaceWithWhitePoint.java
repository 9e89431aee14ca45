/*
 * A color space that also reports its white point as a NamedColor.
 */
package color;

import org.jetbrains.annotations.NotNull;

public interface ColorSpaceWithWhitePoint<T extends Style> extends ColorSpace<T> {
    @NotNull
    NamedColor getWhitePoint();
}
