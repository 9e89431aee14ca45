/*
 * Contract for reading a V value given a receiver and a non-null property reference.
 */
package app.props;

import org.jetbrains.annotations.NotNull;
import reflection.PropertyRef;

public interface ReadOnlyProperty<T, V> {
    V getValue(T thisRef, @NotNull PropertyRef<?> property);
}
