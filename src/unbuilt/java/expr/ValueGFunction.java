/*
 * A stateless Function that passes a TypeElement to ValueHelpers.readType. INSTANCE is a shared
 * instance, and a non-TypeElement argument fails the cast.
 */
package expr;

import functional.Function;
import types.TypeElement;

public class ValueGFunction implements Function {
    public static final ValueGFunction INSTANCE = new ValueGFunction(0);

    public ValueGFunction() {}

    @Override
    public Object invoke(Object  it) {
        return ValueHelpers.readType((TypeElement) it);
    }

    public ValueGFunction(int unused) {}
}
