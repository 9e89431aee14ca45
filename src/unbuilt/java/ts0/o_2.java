/*
 * Casts its argument to Class and returns q_2.L of it; X is shared, and any non-Class argument
 * throws ClassCastException.
 */
package ts0;

public class o_2 implements vr0.l_2 {
    public static final o_2 X = new o_2(0);

    public o_2() {}

    @Override
    public Object invoke(Object clazz) {
        return q_2.L((Class) clazz);
    }

    public o_2(int i) {}
}
