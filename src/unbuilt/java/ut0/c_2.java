/*
 * Adapts e_2.d to nu0.b_2.d_2, passing the fixed flag a along with the argument cast to ns0.b_2.
 */
package ut0;

public class c_2 implements nu0.b_2.d_2 {
    public final boolean a;

    public c_2(boolean a) {
        this.a = a;
    }

    @Override
    public Iterable a(Object o) {
        return e_2.d(a, (ns0.b_2) o);
    }
}
