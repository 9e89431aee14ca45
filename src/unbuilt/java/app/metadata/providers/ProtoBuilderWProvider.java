/*
 * Defers ProtoTable.ProtoBuilder.resolveW on one fixed builder until invoked; every invoke call
 * forwards to it again and keeps no result.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class ProtoBuilderWProvider implements Function0 {
    
    public final ProtoTable.ProtoBuilder builder;
    
    public ProtoBuilderWProvider(ProtoTable.ProtoBuilder builder) {
        this.builder = builder;
    }
    
    @Override
    public Object invoke() {
        return ProtoTable.ProtoBuilder.resolveW(builder);
    }
}
