/*
 * Contract for a mutable group of type properties: boolean flags, variance, kind, supertypes,
 * bounds, capture and an attribute object of type a_2. Several properties, such as dynamic,
 * flexible, reified, nothing and raw, are write-only through this interface. The nested
 * TypeFlagChecks helpers read fields X and Y of getAttributes, not isMarkedNullable or isSuspend,
 * so they depend on what the attribute object holds.
 */
package type.annotations;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import type.annotations.a_2;
import type.annotations.b_2;
import type.annotations.d0_2;
import type.annotations.f0_2;
import type.annotations.v_2;

public interface TypeFlags {

boolean isInline();

void setInline(boolean inline);

void setMarkedNullable(boolean markedNullable);

boolean isMarkedNullable();

void setSuspend(boolean suspend);

void setDynamic(boolean dynamic);

void setVariance(@NotNull f0_2 variance);

@NotNull
Set<mt0.c_2> getAnnotations();

boolean isSuspend();

@NotNull
a_2 getAttributes();

void setKind(@NotNull d0_2 kind);

void setSupertypes(@NotNull Set<mt0.c_2> supertypes);

void setBounds(@NotNull Set<? extends v_2> bounds);

void setCapture(@NotNull b_2 capture);

void setFlexible(boolean flexible);

void setAttributes(@NotNull a_2 attributes);

void setReified(boolean reified);

void setNothing(boolean nothing);

boolean isDefinitelyNotNull();

void setRaw(boolean raw);

final class TypeFlagChecks {
    public static boolean isNullableFlag(@NotNull TypeFlags flags) {
        // Reads field X of the attribute object, so it fails with NullPointerException if
        // getAttributes breaks its NotNull contract.
        return flags.getAttributes().X;
    }


    public static boolean isSuspendFlag(@NotNull TypeFlags flags) {
        // Reads field Y of the attribute object in the same way, not the isSuspend getter.
        return flags.getAttributes().Y;
    }

}
}
