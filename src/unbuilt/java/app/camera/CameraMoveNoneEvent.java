/*
 * Stateless move-none event, extending CameraMoveEvent rather than CameraEvent. INSTANCE is a
 * shared object.
 */
package app.camera;

import contracts.l_2;

public final class CameraMoveNoneEvent extends CameraMoveEvent {
    @l_2
    public static final CameraMoveNoneEvent INSTANCE = new CameraMoveNoneEvent(0);

    public CameraMoveNoneEvent() {
        super(0);
    }

    public CameraMoveNoneEvent(int marker) {
        super(0);
    }
}
