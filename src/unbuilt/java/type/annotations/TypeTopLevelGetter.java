/*
 * Stateless Function1 that casts its argument to u0_2 and returns z_2.u of it. A wrong argument
 * type throws ClassCastException, and INSTANCE is shared.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import du0.u0_2;

import type.annotations.z_2;

public class TypeTopLevelGetter implements Function1 {

    public static final TypeTopLevelGetter INSTANCE = new TypeTopLevelGetter();

    @Override
    public Object invoke(Object p1) {
        return z_2.u((u0_2) p1);
    }

    public TypeTopLevelGetter() {


    }

}
