package app.props;

import contracts.NonNull;
import reflection.PropertyRef;

public interface ReadOnlyProperty<T, V> {
    /**
     * Reads the property's value for thisRef; property must not be null.
     */
    V getValue(T thisRef, @NonNull PropertyRef<?> property);
}
