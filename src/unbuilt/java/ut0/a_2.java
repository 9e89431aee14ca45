/*
 * Adapts e_2.b to nu0.b_2.d_2, and an argument that is not a t1_2 throws ClassCastException.
 */
package ut0;

import ns0.t1_2;

public class a_2 implements nu0.b_2.d_2 {
    public static final a_2 a = new a_2(0);

    public a_2() {}

    @Override
    public Iterable a(Object o) {
        return e_2.b((t1_2) o);
    }

    public a_2(int i) {}
}
