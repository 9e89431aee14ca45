/*
 * Defers ProtoTable.ProtoBuilder.resolveX on one fixed builder until invoked; every invoke call
 * forwards to it again and keeps no result.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class ProtoBuilderXProvider implements Function0 {
    
    public final ProtoTable.ProtoBuilder builder;
    
    public ProtoBuilderXProvider(ProtoTable.ProtoBuilder builder) {
        this.builder = builder;
    }
    
    @Override
    public Object invoke() {
        return ProtoTable.ProtoBuilder.resolveX(builder);
    }
}
