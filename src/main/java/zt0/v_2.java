/*
 * Declares one method returning a nullable Boolean, and a nested singleton implementation whose
 * method always returns null.
 */
package zt0;

public interface v_2 {
    @org.jetbrains.annotations.Nullable
    Boolean a();

    final class a_2 implements v_2 {
        @org.jetbrains.annotations.NotNull
        public static final v_2.a_2 a = new v_2.a_2();

        public a_2() {
        }

        @Override
        @org.jetbrains.annotations.Nullable
        public Boolean a() {
            return null;
        }
    }
}
