/*
 * Move-started camera event carrying an int reason, with value semantics. Equality, hash and text
 * form all depend on reason alone, so two events with reason 2 are equal and print as
 * CameraMoveStartedEvent(reason=2).
 */
package app.camera;

import contracts.l_2;
import contracts.m_2;

public final class CameraMoveStartedEvent extends CameraEvent {
    public final int reason;

    /**
     * If bit 0 of mask is set, the event's own reason replaces the argument, so copy$default(e, 9,
     * 1, null) equals e. With mask 0, the result carries reason 9.
     */
    public static CameraMoveStartedEvent copy$default(CameraMoveStartedEvent event, int reason, int mask, Object marker) {
        if ((mask & 1) != 0) {
            reason = event.reason;
        }
        return event.copy(reason);
    }

    public final int component1() {
        return this.reason;
    }

    public final int getReason() {
        return this.reason;
    }

    @Override
    @l_2
    public String toString() {
        return "CameraMoveStartedEvent(reason=" + this.reason + ')';
    }

    public int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public boolean equals(@m_2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraMoveStartedEvent)) {
            return false;
        }
        return this.reason == ((CameraMoveStartedEvent) obj).reason;
    }

    public CameraMoveStartedEvent(int reason) {
        super(0);
        this.reason = reason;
    }

    /**
     * Always builds a new event, even when reason matches this one.
     */
    @l_2
    public final CameraMoveStartedEvent copy(int reason) {
        return new CameraMoveStartedEvent(reason);
    }
}
