/*
 * Wraps a target class as a one-argument function that passes it to Hierarchy.bind, together with
 * the argument cast to a class.
 */
package app.binding;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public class BoundFunction implements Function1 {
    public final KClass target;

    public BoundFunction(KClass target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object binder) {
        return Hierarchy.bind(target, (KClass) binder);
    }
}
