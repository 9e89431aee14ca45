/*
 * Runs OperationHelpers.addKey as a Function with a fixed key; an invoke argument that is not a
 * ContextExpression throws ClassCastException.
 */
package expr;

import expr.ExpressionBuilder.Section.ContextExpression;
import functional.Function;

public class OpOFunction implements Function {
    public final String key;

    public OpOFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object it) {
        return OperationHelpers.addKey(this.key, (ContextExpression) it);
    }
}
