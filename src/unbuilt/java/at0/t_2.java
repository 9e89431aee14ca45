/*
 * Invoking casts the argument to mt0.f_2 and returns z_2.f0 with the held z_2, zs0.k_2 and that
 * argument.
 */
package at0;

public class t_2 implements vr0.l_2 {
    public final z_2 X;
    public final zs0.k_2 Y;

    public t_2(z_2 target, zs0.k_2 context) {
        X = target;
        Y = context;
    }

    @Override
    public Object invoke(Object object) {
        return z_2.f0(X, Y, (mt0.f_2) object);
    }
}
