/*
 * Holds one static method, a, whose body is empty.
 */
package app.util.functional;

public final class o_2 {
    public static void a() {}
}
