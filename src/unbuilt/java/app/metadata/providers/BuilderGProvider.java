/*
 * Defers TypeTable.TypeTableBuilder.resolveG on one fixed builder until invoked; each invoke call
 * repeats the call and nothing is cached here.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class BuilderGProvider implements Function0 {
    
    public final TypeTable.TypeTableBuilder receiver;
    
    public BuilderGProvider(TypeTable.TypeTableBuilder receiver) {
        this.receiver = receiver;
    }
    
    @Override
    public Object invoke() {
        return TypeTable.TypeTableBuilder.resolveG(receiver);
    }
}
