/*
 * Unboxes its Number input to an int and forwards it, with the owner, to w0_2.v. A non-Number
 * argument throws ClassCastException.
 */
package zt0;

public class s0_2 implements vr0.l_2 {
    public final w0_2 X;

    public s0_2(w0_2 owner) {
        X = owner;
    }

    @Override
    public Object invoke(Object value) {
        return w0_2.v(X, ((Number) value).intValue());
    }
}
