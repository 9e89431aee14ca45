/*
 * Passes each Declaration to ValueHelpers.mapInContext along with the DeclarationContext fixed at
 * construction; an argument of another type throws ClassCastException.
 */
package expr;

import functional.Function;
import symbols.Declaration;
import symbols.DeclarationContext;

public class ValueNFunction implements Function {
    public final DeclarationContext source;

    public ValueNFunction(DeclarationContext source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object  it) {
        return ValueHelpers.mapInContext(this.source, (Declaration) it);
    }
}
