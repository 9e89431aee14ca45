/*
 * Invoking with no argument returns z_2.b0 called with the held z_2 and zs0.k_2.
 */
package at0;

public class p_2 implements vr0.a_2 {
    public final z_2 X;
    public final zs0.k_2 Y;

    public p_2(z_2 target, zs0.k_2 context) {
        X = target;
        Y = context;
    }

    @Override
    public Object invoke() {
        return z_2.b0(X, Y);
    }
}
