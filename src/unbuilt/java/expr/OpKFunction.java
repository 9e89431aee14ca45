/*
 * Runs OperationHelpers.keepKeys as a Function, passing the fixed strings first then second; an
 * invoke argument that is not a ContextExpression throws ClassCastException.
 */
package expr;

import expr.ExpressionBuilder.Section.ContextExpression;
import functional.Function;

public class OpKFunction implements Function {
    public final String first;
    public final String second;

    public OpKFunction(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object  it) {
        return OperationHelpers.keepKeys(this.first, this.second, (ContextExpression) it);
    }
}
