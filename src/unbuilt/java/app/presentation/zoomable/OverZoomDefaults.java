package app.presentation.zoomable;

import k2.u_2;

import ux0.l_2;

@u_2(parameters = 1)
public final class OverZoomDefaults {

    @l_2
    public static final OverZoomDefaults DEFAULT = new OverZoomDefaults(0);
    /**
     * Default zoom of 2 sits between the 1 minimum and 4 maximum.
     */
    public static final float DEFAULT_ZOOM = 2.0f;
    public static final float MAX_ZOOM = 4.0f;
    public static final float MIN_ZOOM = 1.0f;
    public static final int $stable = 0;

    public OverZoomDefaults() {
    }

    /**
     * The int argument is ignored; it is used only to build DEFAULT.
     */
    public OverZoomDefaults(int i) {
    }
}
