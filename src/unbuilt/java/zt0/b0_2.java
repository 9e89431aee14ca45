/*
 * Declares one method returning an f1_2, and a nested singleton implementation whose method always
 * returns null.
 */
package zt0;

import du0.f1_2;

public interface b0_2 {
    @ux0.m_2
    f1_2 a();

    final class a_2 implements b0_2 {
        @ux0.l_2
        public static final b0_2.a_2 a = new b0_2.a_2();

        public a_2() {
        }

        @Override
        @ux0.m_2
        public f1_2 a() {
            return null;
        }
    }
}
