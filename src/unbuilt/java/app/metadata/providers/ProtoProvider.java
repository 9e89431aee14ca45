/*
 * Defers TypeTable.resolveB on the table passed to the constructor, stored as owner, until
 * invoked.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class ProtoProvider implements Function0 {
    public final TypeTable owner;

    public ProtoProvider(TypeTable table) {
        this.owner = table;
    }
    
    @Override
    public Object invoke() {
        return TypeTable.resolveB(owner);
    }
}
