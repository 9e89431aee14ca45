/*
 * Adapts TypeTable.TypeParameterTable.resolveD to a one-argument function on a fixed table; the
 * argument is cast to SimpleName, so other types throw ClassCastException.
 */
package app.metadata.providers;

import kotlin.jvm.functions.Function1;
import names.SimpleName;

public class CompanionDProvider implements Function1 {
    
    public final TypeTable.TypeParameterTable companion;
    
    public CompanionDProvider(TypeTable.TypeParameterTable companion) {
        this.companion = companion;
    }
    
    @Override
    public Object invoke(Object param) {
        return TypeTable.TypeParameterTable.resolveD(companion, (SimpleName) param);
    }
}
