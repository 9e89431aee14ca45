/*
 * Unboxes its Number input to an int and passes it to w0_2.f. A non-Number argument throws
 * ClassCastException.
 */
package zt0;

public class r0_2 implements vr0.l_2 {
    public final w0_2 X;

    public r0_2(w0_2 owner) {
        X = owner;
    }

    @Override
    public Object invoke(Object value) {
        return w0_2.f(X, ((Number) value).intValue());
    }
}
