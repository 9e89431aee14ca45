/*
 * Extends ReadOnlyProperty with setValue, so one object both reads and writes a property's value
 * for a receiver.
 */
package app.props;

import org.jetbrains.annotations.NotNull;
import reflection.PropertyRef;

public interface ReadWriteProperty<T, V> extends ReadOnlyProperty<T, V> {
    @Override
    V getValue(T thisRef, @NotNull PropertyRef<?> property);

    void setValue(T thisRef, @NotNull PropertyRef<?> property, V value);
}
