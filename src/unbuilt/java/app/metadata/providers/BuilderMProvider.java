/*
 * Defers TypeTable.TypeTableBuilder.resolveM, passing a fixed builder and a fixed TypeTable, until
 * invoked; both are captured at construction and each call forwards them again.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class BuilderMProvider implements Function0 {

    public final TypeTable.TypeTableBuilder receiver;
    public final TypeTable context;

    public BuilderMProvider(TypeTable.TypeTableBuilder receiver, TypeTable context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return TypeTable.TypeTableBuilder.resolveM(receiver, context);
    }
}
