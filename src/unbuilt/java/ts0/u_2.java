/*
 * Abstract base implementing dt0.l_2; both constructors do nothing, and the int argument is
 * ignored.
 */
package ts0;

public abstract class u_2 implements dt0.l_2 {
    public u_2() {}

    public u_2(int i) {}
}
