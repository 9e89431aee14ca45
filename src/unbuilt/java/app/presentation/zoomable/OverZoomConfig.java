/*
 * Holds a closed zoom range from start to end and tests zoom values against it, with equality,
 * hashing and text all built from the two bounds.
 */
package app.presentation.zoomable;

import ux0.l_2;
import ux0.m_2;

import z1.m1_2;

@m1_2
public final class OverZoomConfig {
    public static final int $stable = 0;
    public final float end;
    public final float start;

    public OverZoomConfig(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public final boolean contains(float zoom) {
        // Both ends are inclusive: with start 1.0 and end 4.0, a zoom of 4.0 is contained and 4.01
        // is not; if start exceeds end, no value is contained.
        return this.start <= zoom && zoom <= this.end;
    }

    public final float getEnd() {
        return this.end;
    }

    public final float getStart() {
        return this.start;
    }

    @Override
    public boolean equals(@m_2 Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OverZoomConfig)) {
            return false;
        }
        OverZoomConfig other = (OverZoomConfig) o;
        return this.start == other.start && this.end == other.end;
    }

    @Override
    public int hashCode() {
        // Computes hash(start) * 31 + hash(end), the usual pattern for combining two fields.
        return Float.hashCode(this.end) + (Float.hashCode(this.start) * 31);
    }

    @Override
    @l_2
    public String toString() {
        // Prints the bounds after roundToTenth, so the text can differ from the stored floats even
        // though equals compares exact values.
        return "OverZoomConfig(" + ZoomableStateKt.roundToTenth(this.start) + ".." + ZoomableStateKt.roundToTenth(this.end) + ")";
    }
}
