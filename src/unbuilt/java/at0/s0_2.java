/*
 * Holds no state and X keeps one instance; invoking casts the argument to ns0.g1_2 and returns
 * t0_2.l of it.
 */
package at0;

import ns0.g1_2;

public class s0_2 implements vr0.l_2 {
    public static final s0_2 X = new s0_2(0);

    public s0_2() {}

    @Override
    public Object invoke(Object object) {
        return t0_2.l((g1_2) object);
    }

    public s0_2(int i) {}
}
