package app.dragdrop;

import android.view.DragEvent;

import k2.u_2;

import ux0.l_2;

/**
 * Holds the platform DragEvent; the wrapper adds no state of its own.
 */
@u_2(parameters = 0)
public final class DragEventWrapper {

    @l_2
    public final DragEvent event;
    public static final int $stable = 8;

    public DragEventWrapper(@l_2 DragEvent event) {
        this.event = event;
    }

    @l_2
    public final DragEvent getEvent() {
        return this.event;
    }
}
