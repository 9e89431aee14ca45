/*
 * Casts its argument to ParameterizedType and returns f_2.c of it; X is a shared instance, and an
 * argument of another type throws ClassCastException.
 */
package ts0;

import java.lang.reflect.ParameterizedType;

public class d_2 implements vr0.l_2 {
    public static final d_2 X = new d_2(0);

    public d_2() {}

    @Override
    public Object invoke(Object parameterizedType) {
        return f_2.c((ParameterizedType) parameterizedType);
    }

    /**
     * The int argument is ignored.
     */
    public d_2(int i) {}
}
