/*
 * Deferred call that captures an owner, a proto and a member kind, then forwards all three to
 * k0_2.p.
 */
package zt0;

public class g0_2 implements vr0.a_2 {
    public final k0_2 X;
    public final ot0.o_2 Y;
    public final d_2 Z;

    public g0_2(k0_2 owner, ot0.o_2 proto, d_2 kind) {
        X = owner;
        Y = proto;
        Z = kind;
    }

    @Override
    public Object invoke() {
        return k0_2.p(X, Y, Z);
    }
}
