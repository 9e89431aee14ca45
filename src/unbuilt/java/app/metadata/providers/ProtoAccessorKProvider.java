/*
 * Packages ProtoAccessor.resolveK with one ProtoTable as a Function0, so any holder of the
 * function can run it; nothing is cached, so each invoke calls resolveK anew.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class ProtoAccessorKProvider implements Function0 {
    
    /**
     * Set once in the constructor and never changed, so every invoke passes this same table.
     */
    public final ProtoTable owner;
    
    public ProtoAccessorKProvider(ProtoTable owner) {
        this.owner = owner;
    }
    
    @Override
    public Object invoke() {
        // Defers ProtoAccessor.resolveK on owner until invoke is called.
        return ProtoTable.ProtoAccessor.resolveK(owner);
    }
}
