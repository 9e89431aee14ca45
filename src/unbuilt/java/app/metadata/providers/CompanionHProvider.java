/*
 * Defers TypeTable.TypeParameterTable.resolveH with a fixed table and TypeTable context until
 * invoked; both fields are set once and forwarded on every call.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function0;

public class CompanionHProvider implements Function0 {

    public final TypeTable.TypeParameterTable companion;
    public final TypeTable context;

    public CompanionHProvider(TypeTable.TypeParameterTable companion, TypeTable context) {
        this.companion = companion;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return TypeTable.TypeParameterTable.resolveH(companion, context);
    }
}
