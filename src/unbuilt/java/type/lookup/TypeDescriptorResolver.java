/*
 * Lookup contract over e_2 descriptors. One method resolves a descriptor from an mt0.b_2 and may
 * return null, another lists subclasses of a c_2 as a non-null collection, and a third tests a c_2
 * against an f_2 name.
 */
package type.lookup;

import java.util.Collection;

import mt0.f_2;

import ns0.e_2;

import org.jetbrains.annotations.NotNull;
import contracts.Nullable;

public interface TypeDescriptorResolver {

    @Nullable
    e_2 resolveClassDescriptor(@NotNull mt0.b_2 permittedType);

    @NotNull
    Collection<e_2> findSubclasses(@NotNull mt0.c_2 type);

    boolean matchesTypeName(@NotNull mt0.c_2 descriptor, @NotNull f_2 name);
}
