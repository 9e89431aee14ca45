/*
 * Invoking with no argument returns z_2.e0 called on the held z_2.
 */
package at0;

public class s_2 implements vr0.a_2 {
    public final z_2 X;

    public s_2(z_2 target) {
        X = target;
    }

    @Override
    public Object invoke() {
        return z_2.e0(X);
    }
}
