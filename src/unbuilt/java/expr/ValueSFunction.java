/*
 * A stateless Function that passes a TypeElement to ValueHelpers.mapType. INSTANCE is a shared
 * instance, and a non-TypeElement argument fails the cast.
 */
package expr;

import functional.Function;
import types.TypeElement;

public class ValueSFunction implements Function {
    public static final ValueSFunction INSTANCE = new ValueSFunction(0);

    public ValueSFunction() {}

    @Override
    public Object invoke(Object  it) {
        return ValueHelpers.mapType((TypeElement) it);
    }

    public ValueSFunction(int unused) {}
}
