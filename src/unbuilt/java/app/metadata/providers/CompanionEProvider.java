/*
 * Adapts TypeTable.TypeParameterTable.resolveE to a one-argument function on a fixed table;
 * arguments that are not a SimpleName throw ClassCastException.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function1;
import names.SimpleName;

public class CompanionEProvider implements Function1 {

    public final TypeTable.TypeParameterTable companion;

    public CompanionEProvider(TypeTable.TypeParameterTable companion) {
        this.companion = companion;
    }

    @Override
    public Object invoke(Object param) {
        return TypeTable.TypeParameterTable.resolveE(companion, (SimpleName) param);
    }
}
