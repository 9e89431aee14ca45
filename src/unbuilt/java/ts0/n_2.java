/*
 * Casts its argument to Class and returns q_2.K of it; X is shared, and any non-Class argument
 * throws ClassCastException.
 */
package ts0;

public class n_2 implements vr0.l_2 {
    public static final n_2 X = new n_2(0);

    public n_2() {}

    @Override
    public Object invoke(Object clazz) {
        return q_2.K((Class) clazz);
    }

    public n_2(int i) {}
}
