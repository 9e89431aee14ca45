/*
 * Invoking with no argument returns f_2.a called on the held f_2.
 */
package at0;

public class e_2 implements vr0.a_2 {
    public final f_2 X;

    public e_2(f_2 target) {
        X = target;
    }

    @Override
    public Object invoke() {
        return f_2.a(X);
    }
}
