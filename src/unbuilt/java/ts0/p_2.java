/*
 * Holds one q_2. On each invoke, it passes that q_2 together with the argument, cast to Method,
 * into q_2.M.
 */
package ts0;

import java.lang.reflect.Method;

public class p_2 implements vr0.l_2 {
    public final q_2 X;

    public p_2(q_2 kotlinHelper) {
        X = kotlinHelper;
    }

    @Override
    public Object invoke(Object method) {
        return q_2.M(X, (Method) method);
    }
}
