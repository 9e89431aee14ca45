/*
 * Holds no state and X keeps one instance; invoking casts the argument to dt0.q_2 for z_2.g0.
 */
package at0;

public class u_2 implements vr0.l_2 {
    public static final u_2 X = new u_2(0);

    public u_2() {}

    @Override
    public Object invoke(Object object) {
        return z_2.g0((dt0.q_2) object);
    }

    public u_2(int i) {}
}
