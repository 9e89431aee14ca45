/*
 * Provides the standard named illuminants as NamedColor constants, each pairing a label with a
 * Chromaticity. All eight are built once in the static initializer and shared. The getters on
 * INSTANCE return those same static objects, so callers can reuse or compare them without new
 * allocation.
 */
package color;

import color.Chromaticity;
import org.jetbrains.annotations.NotNull;

public final class Illuminants {
    @NotNull
    public static final Illuminants INSTANCE;
    @NotNull
    public static final NamedColor illuminantA;
    @NotNull
    public static final NamedColor illuminantB;
    @NotNull
    public static final NamedColor illuminantC;
    @NotNull
    public static final NamedColor illuminantD50;
    @NotNull
    public static final NamedColor illuminantD55;
    @NotNull
    public static final NamedColor illuminantD65;
    @NotNull
    public static final NamedColor illuminantD75;
    @NotNull
    public static final NamedColor illuminantE;

    static {
        // INSTANCE is created before the colors, but all of them are set in the same static block,
        // so any outside access sees every field already assigned.
        INSTANCE = new Illuminants(0);
        // Every entry passes the same trailing arguments to Chromaticity, so entries differ only
        // in their label and their two leading doubles.
        illuminantA = new NamedColor("A", new Chromaticity(Double.valueOf(0.44758), Double.valueOf(0.40745), null, 4, null));
        illuminantB = new NamedColor("B", new Chromaticity(Double.valueOf(0.34842), Double.valueOf(0.35161), null, 4, null));
        illuminantC = new NamedColor("C", new Chromaticity(Double.valueOf(0.31006), Double.valueOf(0.31616), null, 4, null));
        illuminantD50 = new NamedColor("D50", new Chromaticity(Double.valueOf(0.3457), Double.valueOf(0.3585), null, 4, null));
        illuminantD55 = new NamedColor("D55", new Chromaticity(Double.valueOf(0.33243), Double.valueOf(0.34744), null, 4, null));
        illuminantD65 = new NamedColor("D65", new Chromaticity(Double.valueOf(0.3127), Double.valueOf(0.329), null, 4, null));
        illuminantD75 = new NamedColor("D75", new Chromaticity(Double.valueOf(0.29903), Double.valueOf(0.31488), null, 4, null));
        // E uses one third for both values, written to full double precision rather than as a
        // short decimal like the others.
        illuminantE = new NamedColor("E", new Chromaticity(Double.valueOf(0.3333333333333333d), Double.valueOf(0.3333333333333333d), null, 4, null));
    }

    public Illuminants() {}

    public Illuminants(int marker) {}

    @NotNull
    public final NamedColor getIlluminantA() {
        return illuminantA;
    }

    @NotNull
    public final NamedColor getIlluminantB() {
        return illuminantB;
    }

    @NotNull
    public final NamedColor getIlluminantC() {
        return illuminantC;
    }

    @NotNull
    public final NamedColor getIlluminantD50() {
        return illuminantD50;
    }

    @NotNull
    public final NamedColor getIlluminantD55() {
        return illuminantD55;
    }

    @NotNull
    public final NamedColor getIlluminantD65() {
        return illuminantD65;
    }

    @NotNull
    public final NamedColor getIlluminantD75() {
        return illuminantD75;
    }

    @NotNull
    public final NamedColor getIlluminantE() {
        return illuminantE;
    }
}
