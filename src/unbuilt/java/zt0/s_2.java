/*
 * Casts its input to mt0.b_2 and forwards it, with the owner, to u_2.C0. Any other argument type
 * throws ClassCastException.
 */
package zt0;

public class s_2 implements vr0.l_2 {
    public final u_2 X;

    public s_2(u_2 owner) {
        X = owner;
    }

    @Override
    public Object invoke(Object value) {
        return u_2.C0(X, (mt0.b_2) value);
    }
}
