package zt0;

public interface v_2 {
    @ux0.m_2
    Boolean a();

    /**
     * Default whose a() always returns null, never TRUE or FALSE.
     */
    final class a_2 implements v_2 {
        @ux0.l_2
        public static final v_2.a_2 a = new v_2.a_2();

        public a_2() {
        }

        @Override
        @ux0.m_2
        public Boolean a() {
            return null;
        }
    }
}
