/*
 * Invoking casts the argument to mt0.f_2 and returns z_2.h0 with the held ns0.g1_2, the held z_2
 * and that argument.
 */
package at0;

import ns0.g1_2;

public class v_2 implements vr0.l_2 {
    public final g1_2 X;
    public final z_2 Y;

    public v_2(g1_2 target, z_2 context) {
        X = target;
        Y = context;
    }

    @Override
    public Object invoke(Object object) {
        return z_2.h0(X, Y, (mt0.f_2) object);
    }
}
