/*
 * Runs OperationHelpers.applySignature as a Function bound to one Signature given at construction;
 * an invoke argument that is not a ContextExpression throws ClassCastException.
 */
package expr;

import expr.ExpressionBuilder.Section.ContextExpression;
import functional.Function;
import signatures.Signature;

public class OpDFunction implements Function {
    public final Signature source;

    public OpDFunction(Signature source) {
        this.source = source;
    }

    @Override
    public Object invoke(Object  it) {
        return OperationHelpers.applySignature(this.source, (ContextExpression) it);
    }
}
