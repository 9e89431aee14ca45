/*
 * No-argument function that captures six values: owner, container, proto, member kind, parameter
 * index and parameter proto. On invoke it forwards all six unchanged to k0_2.C.
 */
package zt0;

public class h0_2 implements vr0.a_2 {
    public final k0_2 X;
    public final n0_2 Y;
    public final ot0.o_2 Z;
    public final d_2 i0;
    public final int j0;
    public final ht0.a_2.u_2 k0;

    public h0_2(k0_2 owner, n0_2 container, ot0.o_2 proto, d_2 kind, int index, ht0.a_2.u_2 parameterProto) {
        X = owner;
        Y = container;
        Z = proto;
        i0 = kind;
        // The index is stored as given. No range check happens here, so any bounds checking is
        // left to k0_2.C.
        j0 = index;
        k0 = parameterProto;
    }

    @Override
    public Object invoke() {
        return k0_2.C(X, Y, Z, i0, j0, k0);
    }
}
