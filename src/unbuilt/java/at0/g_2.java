/*
 * Invoking with no argument returns j_2.b called on the held j_2.
 */
package at0;

public class g_2 implements vr0.a_2 {
    public final j_2 X;

    public g_2(j_2 target) {
        X = target;
    }

    @Override
    public Object invoke() {
        return j_2.b(X);
    }
}
