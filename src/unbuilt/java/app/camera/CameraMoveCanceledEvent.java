/*
 * Stateless move-canceled camera event. INSTANCE is a shared object, and both constructors call
 * super(0) whatever marker is.
 */
package app.camera;

import contracts.l_2;

public final class CameraMoveCanceledEvent extends CameraEvent {
    @l_2
    public static final CameraMoveCanceledEvent INSTANCE = new CameraMoveCanceledEvent(0);

    public CameraMoveCanceledEvent() {
        super(0);
    }

    public CameraMoveCanceledEvent(int marker) {
        super(0);
    }
}
