/*
 * Invoking with no argument returns t0_2.i called on the held t0_2.
 */
package at0;

public class p0_2 implements vr0.a_2 {
    public final t0_2 X;

    public p0_2(t0_2 target) {
        X = target;
    }

    @Override
    public Object invoke() {
        return t0_2.i(X);
    }
}
