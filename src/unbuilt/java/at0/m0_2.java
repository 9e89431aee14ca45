/*
 * Invoking casts the argument to mt0.f_2 and returns t0_2.f with the held t0_2.
 */
package at0;

public class m0_2 implements vr0.l_2 {
    public final t0_2 X;

    public m0_2(t0_2 target) {
        X = target;
    }

    @Override
    public Object invoke(Object object) {
        return t0_2.f(X, (mt0.f_2) object);
    }
}
