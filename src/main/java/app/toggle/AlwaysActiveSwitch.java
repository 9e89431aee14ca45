package app.toggle;

/**
 * A simple {@link Switchable} that unconditionally returns {@code true}.
 * Can be used when component always active.
 */
public final class AlwaysActiveSwitch implements Switchable {

    /**
     * Keeps no state, so any instance behaves the same.
     */
    public AlwaysActiveSwitch() {}
    
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void shutdown() {
        // Intentionally left blank as there is no state to release.
    }

    /**
     * The int parameter is ignored; this constructor behaves like the no-argument one.
     */
    public AlwaysActiveSwitch(int i) {}
}
