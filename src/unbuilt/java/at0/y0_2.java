/*
 * Holds no state and X keeps one instance; invoking casts the argument to du0.u0_2 and returns
 * z0_2.d0 of it.
 */
package at0;

public class y0_2 implements vr0.l_2 {
    public static final y0_2 X = new y0_2(0);

    public y0_2() {}

    @Override
    public Object invoke(Object object) {
        return z0_2.d0((du0.u0_2) object);
    }

    public y0_2(int i) {}
}
