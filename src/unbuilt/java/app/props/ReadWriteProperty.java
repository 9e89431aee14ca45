package app.props;

import contracts.NonNull;
import reflection.PropertyRef;

/**
 * Adds setValue; getValue keeps the same contract as the read-only form.
 */
public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {
    @Override
    V getValue(T thisRef, @NonNull PropertyRef<?> property);

    void setValue(T thisRef, @NonNull PropertyRef<?> property, V value);
}
