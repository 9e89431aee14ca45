/*
 * Holds no state and X keeps one instance; invoking casts the argument to dt0.q_2 for z0_2.Z.
 */
package at0;

public class u0_2 implements vr0.l_2 {
    public static final u0_2 X = new u0_2(0);

    public u0_2() {}

    @Override
    public Object invoke(Object object) {
        return z0_2.Z((dt0.q_2) object);
    }

    public u0_2(int i) {}
}
