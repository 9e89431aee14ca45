/*
 * Marker interface with two nested implementations that carry no state or methods. Each exposes
 * one shared instance, DEFAULT or EMPTY, so callers can tell the two apart only by type or
 * identity.
 */
package type.attributes;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface TypeAttributes {
    @StabilityInferred(parameters = 1)
    public static final class DefaultTypeAttributes implements TypeAttributes {
        public static final int stability = 0;

        @NotNull
        public static final TypeAttributes.DefaultTypeAttributes DEFAULT = new TypeAttributes.DefaultTypeAttributes();
    }

    @StabilityInferred(parameters = 1)
    public static final class EmptyTypeAttributes implements TypeAttributes {
        public static final int stability = 0;

        @NotNull
        public static final TypeAttributes.EmptyTypeAttributes EMPTY = new TypeAttributes.EmptyTypeAttributes();
    }
}
