/*
 * On invoke, calls u_2.E0 with the captured owner and returns its result.
 */
package zt0;

public class t_2 implements vr0.a_2 {
    public final u_2 X;

    public t_2(u_2 owner) {
        X = owner;
    }

    @Override
    public Object invoke() {
        return u_2.E0(X);
    }
}
