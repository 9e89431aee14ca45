/*
 * Holds no state and X keeps one instance; invoking casts the argument to the resolve scopes k_2
 * type and returns z0_2.a0 of it.
 */
package at0;

public class v0_2 implements vr0.l_2 {
    public static final v0_2 X = new v0_2(0);

    public v0_2() {}

    @Override
    public Object invoke(Object object) {
        return z0_2.a0((kotlin.reflect.jvm.internal.impl.resolve.scopes.k_2) object);
    }

    public v0_2(int i) {}
}
