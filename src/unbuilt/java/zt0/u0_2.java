/*
 * Casts its input to ht0.a_2.q_2 and forwards it, with the owner, to w0_2.z. Any other argument
 * type throws ClassCastException.
 */
package zt0;

public class u0_2 implements vr0.l_2 {
    public final w0_2 X;

    public u0_2(w0_2 owner) {
        X = owner;
    }

    @Override
    public Object invoke(Object value) {
        return w0_2.z(X, (ht0.a_2.q_2) value);
    }
}
