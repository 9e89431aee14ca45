/*
 * Invoking casts the argument to g0_2.a_2 and returns g0_2.a0 with the held g0_2, zs0.k_2 and that
 * argument.
 */
package at0;

public class f0_2 implements vr0.l_2 {
    public final g0_2 X;
    public final zs0.k_2 Y;

    public f0_2(g0_2 target, zs0.k_2 context) {
        X = target;
        Y = context;
    }

    @Override
    public Object invoke(Object object) {
        return g0_2.a0(X, Y, (g0_2.a_2) object);
    }
}
