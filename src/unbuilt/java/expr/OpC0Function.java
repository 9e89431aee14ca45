/*
 * Runs OperationHelpers.copyKey as a Function with a fixed key; an invoke argument that is not a
 * ContextExpression throws ClassCastException.
 */
package expr;

import expr.ExpressionBuilder.Section.ContextExpression;
import functional.Function;

public class OpC0Function implements Function {
    public final String key;

    public OpC0Function(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object it) {
        return OperationHelpers.copyKey(this.key, (ContextExpression) it);
    }
}
