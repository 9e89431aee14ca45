/*
 * Adapts ImplFactory.resolveI to a one-argument function: four values are fixed at construction
 * and the argument supplies the ClassData.
 */
package app.factory2;

import app.util.functional.Function1;
import types.TypeInfo;
import descriptors.DeclarationSource;
import model.ClassData;

public class ScopedProvider implements Function1 {
    
    public final DeclarationSource source;
    public final ImplFactory handler;
    public final TypeInfo typeInfo;
    public final ProviderFactory owner;
    
    public ScopedProvider(DeclarationSource source, ImplFactory handler, TypeInfo typeInfo, ProviderFactory owner) {
        this.source = source;
        this.handler = handler;
        this.typeInfo = typeInfo;
        this.owner = owner;
    }
    
    /**
     * The cast throws ClassCastException for any argument that is not a ClassData; null passes the
     * cast unchanged.
     */
    @Override
    public Object invoke(Object arg) {
        return ImplFactory.resolveI(source, handler, typeInfo, owner, (ClassData) arg);
    }
}
