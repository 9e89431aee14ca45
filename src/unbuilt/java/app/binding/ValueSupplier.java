/*
 * Captures a target class and, on each invocation, returns whatever Hierarchy.supply produces for
 * that class.
 */
package app.binding;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public class ValueSupplier implements Function0 {
    public final KClass target;

    public ValueSupplier(KClass target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return Hierarchy.supply(target);
    }
}
