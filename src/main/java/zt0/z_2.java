/*
 * Singleton implementation of v_2 whose method always returns Boolean.TRUE, in contrast to the
 * nested variant that returns null.
 */
package zt0;

public final class z_2 implements v_2 {
    @org.jetbrains.annotations.NotNull
    public static final z_2 a = new z_2();

    public z_2() {
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Boolean a() {
        return Boolean.TRUE;
    }
}
