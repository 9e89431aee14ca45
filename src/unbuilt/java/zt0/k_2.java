/*
 * Casts its input to l_2.a_2 and forwards it, with the owner, to l_2.b.
 */
package zt0;

public class k_2 implements vr0.l_2 {
    public final l_2 X;

    public k_2(l_2 owner) {
        X = owner;
    }

    @Override
    public Object invoke(Object value) {
        return l_2.b(X, (l_2.a_2) value);
    }
}
