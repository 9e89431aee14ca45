/*
 * Stateless camera-idle event. INSTANCE is a shared object, and every constructor passes 0 to
 * CameraEvent.
 */
package app.camera;

import contracts.l_2;

public final class CameraIdleEvent extends CameraEvent {
    @l_2
    public static final CameraIdleEvent INSTANCE = new CameraIdleEvent(0);

    public CameraIdleEvent() {
        super(0);
    }

    public CameraIdleEvent(int marker) {
        super(0);
    }
}
