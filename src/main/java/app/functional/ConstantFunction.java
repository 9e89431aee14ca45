package app.functional;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Read-only property delegate that always returns the value it was created with.
 */
public final class ConstantFunction implements ReadOnlyProperty {
    public final Object value;

    public ConstantFunction(Object value) {
        this.value = value;
    }

    /**
     * thisRef and property are ignored, so every read returns the same reference passed to the
     * constructor.
     */
    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        return value;
    }
}
