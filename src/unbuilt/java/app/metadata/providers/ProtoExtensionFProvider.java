/*
 * Adapts ProtoTable.ProtoExtensionTable.resolveF to a one-argument function: the extension table
 * and owner are fixed, and the argument must be a SimpleName or the cast throws.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function1;
import names.SimpleName;

public class ProtoExtensionFProvider implements Function1 {

    public final ProtoTable.ProtoExtensionTable table;
    public final ProtoTable owner;

    public ProtoExtensionFProvider(ProtoTable.ProtoExtensionTable table, ProtoTable owner) {
        this.table = table;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object param) {
        return ProtoTable.ProtoExtensionTable.resolveF(table, owner, (SimpleName) param);
    }
}
