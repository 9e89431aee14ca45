/*
 * Captures an owner, a boolean flag and a proto, then passes them unchanged to k0_2.n when
 * invoked.
 */
package zt0;

public class f0_2 implements vr0.a_2 {
    public final k0_2 X;
    public final boolean Y;
    public final ht0.a_2.n_2 Z;

    public f0_2(k0_2 owner, boolean flag, ht0.a_2.n_2 proto) {
        X = owner;
        Y = flag;
        Z = proto;
    }

    @Override
    public Object invoke() {
        return k0_2.n(X, Y, Z);
    }
}
