/*
 * Casts its argument to ParameterizedType and returns f_2.d of it; X is a shared instance, and an
 * argument of another type throws ClassCastException.
 */
package ts0;

import java.lang.reflect.ParameterizedType;

public class e_2 implements vr0.l_2 {
    public static final e_2 X = new e_2(0);

    public e_2() {}

    @Override
    public Object invoke(Object parameterizedType) {
        return f_2.d((ParameterizedType) parameterizedType);
    }

    /**
     * The int argument is ignored.
     */
    public e_2(int i) {}
}
