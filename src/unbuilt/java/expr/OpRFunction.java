/*
 * Runs OperationHelpers.readKey as a Function with a fixed key; an invoke argument that is not a
 * ContextExpression throws ClassCastException.
 */
package expr;

import expr.ExpressionBuilder.Section.ContextExpression;
import functional.Function;

public class OpRFunction implements Function {
    public final String key;

    public OpRFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object it) {
        return OperationHelpers.readKey(this.key, (ContextExpression) it);
    }
}
