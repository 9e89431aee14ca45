/*
 * Invoking casts the argument to eu0.g_2 and returns n_2.B0 with the held n_2.
 */
package at0;

public class l_2 implements vr0.l_2 {
    public final n_2 X;

    public l_2(n_2 target) {
        X = target;
    }

    @Override
    public Object invoke(Object object) {
        return n_2.B0(X, (eu0.g_2) object);
    }
}
