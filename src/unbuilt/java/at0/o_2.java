/*
 * Invoking with no argument returns n_2.b_2.L called on the held n_2.
 */
package at0;

public class o_2 implements vr0.a_2 {
    public final n_2 X;

    public o_2(n_2 target) {
        X = target;
    }

    @Override
    public Object invoke() {
        return n_2.b_2.L(X);
    }
}
