/*
 * Defers ProtoTable.resolveE0 on a fixed owner table until invoked, repeating the call on each
 * invoke.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class ProtoEProvider implements Function0 {
    
    public final ProtoTable owner;
    
    public ProtoEProvider(ProtoTable owner) {
        this.owner = owner;
    }
    
    @Override
    public Object invoke() {
        return ProtoTable.resolveE0(owner);
    }
}
