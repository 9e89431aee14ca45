/*
 * Invoking with no argument returns d0_2.w0 called on the held d0_2.
 */
package at0;

public class a0_2 implements vr0.a_2 {
    public final d0_2 X;

    public a0_2(d0_2 target) {
        X = target;
    }

    @Override
    public Object invoke() {
        return d0_2.w0(X);
    }
}
