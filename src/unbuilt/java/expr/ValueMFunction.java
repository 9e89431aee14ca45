/*
 * A stateless Function that passes a Declaration to ValueHelpers.mapDeclaration. INSTANCE is a
 * shared instance, and a non-Declaration argument fails the cast.
 */
package expr;

import functional.Function;
import symbols.Declaration;

public class ValueMFunction implements Function {
    public static final ValueMFunction INSTANCE = new ValueMFunction(0);

    public ValueMFunction() {}

    @Override
    public Object invoke(Object  it) {
        return ValueHelpers.mapDeclaration((Declaration) it);
    }

    public ValueMFunction(int unused) {}
}
