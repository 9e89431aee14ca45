/*
 * Invoking with no argument returns z_2.d0 called with the held zs0.k_2 and z_2.
 */
package at0;

public class r_2 implements vr0.a_2 {
    public final zs0.k_2 X;
    public final z_2 Y;

    public r_2(zs0.k_2 target, z_2 context) {
        X = target;
        Y = context;
    }

    @Override
    public Object invoke() {
        return z_2.d0(X, Y);
    }
}
