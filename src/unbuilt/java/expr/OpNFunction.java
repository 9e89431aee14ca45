/*
 * Runs OperationHelpers.noteKey as a Function with a fixed key; an invoke argument that is not a
 * ContextExpression throws ClassCastException.
 */
package expr;

import expr.ExpressionBuilder.Section.ContextExpression;
import functional.Function;

public class OpNFunction implements Function {
    public final String key;

    public OpNFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object it) {
        return OperationHelpers.noteKey(this.key, (ContextExpression) it);
    }
}
