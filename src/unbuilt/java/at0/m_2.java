/*
 * Invoking with no argument returns n_2.C0 called on the held n_2.
 */
package at0;

public class m_2 implements vr0.a_2 {
    public final n_2 X;

    public m_2(n_2 target) {
        X = target;
    }

    @Override
    public Object invoke() {
        return n_2.C0(X);
    }
}
