/*
 * Invoking casts the argument to the resolve scopes k_2 type and returns z0_2.b0 with the held
 * mt0.f_2.
 */
package at0;

public class w0_2 implements vr0.l_2 {
    public final mt0.f_2 X;

    public w0_2(mt0.f_2 target) {
        X = target;
    }

    @Override
    public Object invoke(Object object) {
        return z0_2.b0(X, (kotlin.reflect.jvm.internal.impl.resolve.scopes.k_2) object);
    }
}
