/*
 * Invoking casts the argument to mt0.f_2 and returns z_2.j0 with the held z_2.
 */
package at0;

public class x_2 implements vr0.l_2 {
    public final z_2 X;

    public x_2(z_2 target) {
        X = target;
    }

    @Override
    public Object invoke(Object object) {
        return z_2.j0(X, (mt0.f_2) object);
    }
}
