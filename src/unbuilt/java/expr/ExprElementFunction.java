/*
 * Adapts ExpressionScope.elementAt to the Function interface, with the resolver and element array
 * fixed at construction.
 */
package expr;

import functional.Function;

public class ExprElementFunction implements Function {
    public final ElementTypeInfo resolver;
    public final ElementArgument[] elements;

    public ExprElementFunction(ElementTypeInfo resolver, ElementArgument[] elements) {
        this.resolver = resolver;
        this.elements = elements;
    }

    @Override
    public Object invoke(Object index) {
        // Any Number is accepted and truncated by intValue, so 2.9 becomes index 2; any other
        // argument type throws ClassCastException.
        return ExpressionScope.elementAt(
            this.resolver, 
            elements, 
            ((Number) index).intValue()
        );
    }
}
