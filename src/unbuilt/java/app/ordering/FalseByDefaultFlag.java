package app.ordering;

/**
 * Both constructors pass 0 to the parent, whatever argument is given.
 */
public abstract class FalseByDefaultFlag extends OrderedItem {
    public FalseByDefaultFlag() {
        super(0);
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
        super(0);
    }
}
