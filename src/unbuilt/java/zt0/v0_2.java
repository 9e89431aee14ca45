/*
 * Holds no state, so one shared instance X serves every caller. It casts its input to ht0.a_2.q_2
 * and calls the static w0_2.A.
 */
package zt0;

public class v0_2 implements vr0.l_2 {
    public static final v0_2 X = new v0_2();

    public v0_2() {
    }

    @Override
    public Object invoke(Object value) {
        return w0_2.A((ht0.a_2.q_2) value);
    }
}
