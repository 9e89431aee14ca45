package valsaza;

import x2.PathBuilder;

public final class LinePathBuilderT {

    /**
     * Makes three calls in order (t, g, t) with no closing c call.
     */
    public static void append(PathBuilder pathBuilder, float first, float second, float third) {
        pathBuilder.t(first);
        pathBuilder.g(second);
        pathBuilder.t(third);
    }
}
