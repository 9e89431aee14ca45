/*
 * Adapts ExpressionScope.applyOption to the Function interface: the owner scope and option are
 * fixed at construction, and each invoke passes its argument on unchanged as the value.
 */
package expr;

import expr.ExpressionScope.ExpressionOption;
import functional.Function;

public class ExprMemberFunction implements Function {
    public final ExpressionScope owner;
    public final ExpressionOption member;

    public ExprMemberFunction(ExpressionScope owner, ExpressionOption member) {
        this.owner = owner;
        this.member = member;
    }

    @Override
    public Object invoke(Object  value) {
        return ExpressionScope.applyOption(this.owner, this.member, value);
    }
}
