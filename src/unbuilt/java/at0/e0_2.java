/*
 * Invoking with no argument returns g0_2.Z called with the held zs0.k_2 and g0_2.
 */
package at0;

public class e0_2 implements vr0.a_2 {
    public final zs0.k_2 X;
    public final g0_2 Y;

    public e0_2(zs0.k_2 target, g0_2 context) {
        X = target;
        Y = context;
    }

    @Override
    public Object invoke() {
        return g0_2.Z(X, Y);
    }
}
