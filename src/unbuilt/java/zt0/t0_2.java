/*
 * Captures an owner and a type proto, then passes both unchanged to w0_2.r when invoked.
 */
package zt0;

public class t0_2 implements vr0.a_2 {
    public final w0_2 X;
    public final ht0.a_2.q_2 Y;

    public t0_2(w0_2 owner, ht0.a_2.q_2 proto) {
        X = owner;
        Y = proto;
    }

    @Override
    public Object invoke() {
        return w0_2.r(X, Y);
    }
}
