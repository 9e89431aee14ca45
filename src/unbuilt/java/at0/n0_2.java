/*
 * Invoking casts the argument to mt0.f_2 and returns t0_2.g with the held t0_2.
 */
package at0;

public class n0_2 implements vr0.l_2 {
    public final t0_2 X;

    public n0_2(t0_2 target) {
        X = target;
    }

    @Override
    public Object invoke(Object object) {
        return t0_2.g(X, (mt0.f_2) object);
    }
}
