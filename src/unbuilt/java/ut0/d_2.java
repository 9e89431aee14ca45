/*
 * invoke passes the flag X, fixed at construction, and the argument cast to ns0.b_2 to e_2.e.
 */
package ut0;

import app.util.functional.l_2;

public class d_2 implements l_2 {
    public final boolean X;

    public d_2(boolean z) {
        X = z;
    }

    @Override
    public Object invoke(Object o) {
        return e_2.e(X, (ns0.b_2) o);
    }
}
