/*
 * Holds one constant mt0.c_2 built from a fixed class name, and a() returns it.
 */
package zt0;

public final class x0_2 {
    @ux0.l_2
    public static final mt0.c_2 a = new mt0.c_2("kotlin.coroutines.experimental.Continuation");

    public static final mt0.c_2 a() {
        return a;
    }
}
