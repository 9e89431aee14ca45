package app.model;

import androidx.annotation.NonNull;

import util.Checks;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Holds a wrapped object that must not be null.
 */
public final class HandleWrapper {

    public final ObjectWrapper target;

    /**
     * Creates a holder for the given wrapped object.
     */
    public HandleWrapper(@NonNull ObjectWrapper target) {
        // Rejects a null target at construction, so getTarget never returns null.
        this.target = Checks.checkNotNull(target);
    }

    public final @NonNull ObjectWrapper getTarget() {
        return target;
    }
}
