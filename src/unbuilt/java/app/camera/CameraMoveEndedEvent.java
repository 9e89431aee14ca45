/*
 * Stateless move-ended camera event. INSTANCE is a shared object, and both constructors call
 * super(0) whatever marker is.
 */
package app.camera;

import contracts.l_2;

public final class CameraMoveEndedEvent extends CameraEvent {
    @l_2
    public static final CameraMoveEndedEvent INSTANCE = new CameraMoveEndedEvent(0);

    public CameraMoveEndedEvent() {
        super(0);
    }

    public CameraMoveEndedEvent(int marker) {
        super(0);
    }
}
