/*
 * A descriptor that is recognized by its presence alone. getType, getArgumentValues and getSource
 * each call fail, which throws IllegalStateException, so only getQualifiedName and toString can be
 * used. getQualifiedName defers to the interface's default, and toString returns a fixed label.
 * INSTANCE is a shared instance.
 */
package expr;

import annotations.NonNull;
import annotations.Nullable;
import descriptors.Descriptor;
import java.util.Map;
import names.Name;
import names.QualifiedName;
import symbols.SourceElement;
import types.Type;
import values.ArgumentValue;

public final class EnhancedTypeMarker implements Descriptor {
    @NonNull
    public static final EnhancedTypeMarker INSTANCE = new EnhancedTypeMarker(0);
    
    @Override
    public @NonNull Type getType() {
        // fail() always throws; the throw below only satisfies the compiler
        fail();
        throw null;
    }

    @Override
    public @Nullable QualifiedName getQualifiedName() {
        return Descriptor.DefaultImpls.getQualifiedName(this);
    }

    @Override
    public @NonNull Map<Name, ArgumentValue<?>> getArgumentValues() {
        fail();
        throw null;
    }
    
    @Override
    public @NonNull SourceElement getSource() {
        fail();
        throw null;
    }
    
    public EnhancedTypeMarker() {}

    @Override
    public @NonNull String toString() {
        return "[EnhancedType]";
    }

    public final Void fail() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters".toString());
    }

    /**
     * INSTANCE is built with this constructor; its int argument is ignored.
     */
    public EnhancedTypeMarker(int unused) {}
}
