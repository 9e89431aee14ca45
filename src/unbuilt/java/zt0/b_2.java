/*
 * One-argument function that casts its input to mt0.c_2 and forwards it, with the owner, to c_2.f.
 */
package zt0;

public class b_2 implements vr0.l_2 {
    public final c_2 X;

    public b_2(c_2 owner) {
        X = owner;
    }

    @Override
    public Object invoke(Object value) {
        return c_2.f(X, (mt0.c_2) value);
    }
}
