/*
 * Adapts ExpressionScope.resolveOption to the Function interface with the owner scope and item
 * hierarchy fixed at construction. An invoke argument that is not an ExpressionOption throws
 * ClassCastException.
 */
package expr;

import expr.ExpressionScope.ExpressionOption;
import functional.Function;
import app.feed.list.ItemHierarchy;

public class ExprRequestFunction implements Function {
    public final ExpressionScope owner;
    public final ItemHierarchy request;

    public ExprRequestFunction(ExpressionScope owner, ItemHierarchy request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object invoke(Object  value) {
        return ExpressionScope.resolveOption(this.owner, this.request, (ExpressionOption) value);
    }
}
