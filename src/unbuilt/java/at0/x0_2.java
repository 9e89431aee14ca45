/*
 * Holds no state and field a keeps one instance; a(Object) casts to ns0.e_2 and returns z0_2.c0's
 * Iterable.
 */
package at0;

public class x0_2 implements nu0.b_2.d_2 {
    public static final x0_2 a = new x0_2(0);

    public x0_2() {}

    @Override
    public Iterable a(Object object) {
        return z0_2.c0((ns0.e_2) object);
    }

    public x0_2(int i) {}
}
