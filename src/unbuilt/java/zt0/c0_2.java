/*
 * Deferred call that captures an owner, a proto and a type table, then passes all three unchanged
 * to k0_2.v when invoked.
 */
package zt0;

public class c0_2 implements vr0.a_2 {
    public final k0_2 X;
    public final ht0.a_2.n_2 Y;
    public final bu0.o0_2 Z;

    public c0_2(k0_2 owner, ht0.a_2.n_2 proto, bu0.o0_2 typeTable) {
        X = owner;
        Y = proto;
        Z = typeTable;
    }

    @Override
    public Object invoke() {
        return k0_2.v(X, Y, Z);
    }
}
