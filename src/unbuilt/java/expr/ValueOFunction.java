/*
 * A stateless Function that passes a Declaration to ValueHelpers.readDeclaration. INSTANCE is a
 * shared instance, and a non-Declaration argument fails the cast.
 */
package expr;

import functional.Function;
import symbols.Declaration;

public class ValueOFunction implements Function {
    public static final ValueOFunction INSTANCE = new ValueOFunction(0);

    public ValueOFunction() {}

    @Override
    public Object invoke(Object  it) {
        return ValueHelpers.readDeclaration((Declaration) it);
    }

    public ValueOFunction(int unused) {}
}
