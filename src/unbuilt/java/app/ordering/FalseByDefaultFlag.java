package app.ordering;

/**
 * Both constructors call the parent's no-argument constructor; the int argument is unused.
 */
public abstract class FalseByDefaultFlag extends OrderedItem {
    public FalseByDefaultFlag() {
        super();
    }

    public boolean isDefaultEnabled() {
        return false;
    }

    /**
     * Settled exactly when the default is enabled, so never settled unless a subclass overrides
     * isDefaultEnabled.
     */
    @Override
    public boolean isSettled() {
        return isDefaultEnabled();
    }

    public FalseByDefaultFlag(int i) {
        super();
    }
}
