/*
 * invoke casts its argument to m_2 and returns e_2.c applied to it, and X is a shared instance.
 */
package ut0;

import ns0.m_2;

import app.util.functional.l_2;

public class b_2 implements l_2 {
    public static final b_2 X = new b_2(0);

    public b_2() {}

    @Override
    public Object invoke(Object o) {
        return e_2.c((m_2) o);
    }

    public b_2(int i) {}
}
