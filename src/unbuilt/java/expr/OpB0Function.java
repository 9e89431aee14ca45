/*
 * Runs OperationHelpers.buildKey as a Function with a fixed key; an invoke argument that is not a
 * ContextExpression throws ClassCastException.
 */
package expr;

import expr.ExpressionBuilder.Section.ContextExpression;
import functional.Function;

public class OpB0Function implements Function {
    public final String key;

    public OpB0Function(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object it) {
        return OperationHelpers.buildKey(this.key, (ContextExpression) it);
    }
}
