/*
 * Defers TypeTable.TypeTableBuilder.resolveF on one fixed builder until invoked; each invoke call
 * repeats the call and nothing is cached here.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class BuilderFProvider implements Function0 {
    
    public final TypeTable.TypeTableBuilder receiver;
    
    public BuilderFProvider(TypeTable.TypeTableBuilder receiver) {
        this.receiver = receiver;
    }
    
    @Override
    public Object invoke() {
        return TypeTable.TypeTableBuilder.resolveF(receiver);
    }
}
