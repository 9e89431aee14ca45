/*
 * Single-method contract that reads a value of type D for a receiver and a non-null property
 * reference.
 */
package app.props;

import org.jetbrains.annotations.NotNull;
import reflection.PropertyRef;
import meta.Since;

@Since(version = "1.4")
public interface PropertyGetter<T, D> {
    D getValue(T thisRef, @NotNull PropertyRef<?> property);
}
