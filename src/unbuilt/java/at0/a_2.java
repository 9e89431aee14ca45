/*
 * Invoking casts the argument to dt0.r_2 and returns b_2.h with the held b_2.
 */
package at0;

public class a_2 implements vr0.l_2 {
    public final b_2 X;

    public a_2(b_2 target) {
        X = target;
    }

    @Override
    public Object invoke(Object object) {
        return b_2.h(X, (dt0.r_2) object);
    }
}
