/*
 * Defers ProtoTable.ProtoExtensionTable.resolveH on a fixed extension table until invoked; nothing
 * is cached, so each call forwards again.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class ProtoExtensionHProvider implements Function0 {

    public final ProtoTable.ProtoExtensionTable table;

    public ProtoExtensionHProvider(ProtoTable.ProtoExtensionTable table) {
        this.table = table;
    }

    @Override
    public Object invoke() {
        return ProtoTable.ProtoExtensionTable.resolveH(table);
    }
}
