/*
 * Runs OperationHelpers.groupKeys as a Function, passing the fixed strings first then second; an
 * invoke argument that is not a ContextExpression throws ClassCastException.
 */
package expr;

import expr.ExpressionBuilder.Section.ContextExpression;
import functional.Function;

public class OpGFunction implements Function {
    public final String first;
    public final String second;

    public OpGFunction(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object  it) {
        return OperationHelpers.groupKeys(this.first, this.second, (ContextExpression) it);
    }
}
