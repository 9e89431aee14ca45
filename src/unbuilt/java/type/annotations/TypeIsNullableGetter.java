/*
 * Stateless Function1 that casts its argument to TypeFlags and returns u_2.p0 of it. A different
 * argument type throws ClassCastException, and INSTANCE is the shared copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.u_2;

public class TypeIsNullableGetter implements Function1 {


    public static final TypeIsNullableGetter INSTANCE = new TypeIsNullableGetter();


    @Override
    public Object invoke(Object p1) {

        return u_2.p0((TypeFlags) p1);
    }

    public TypeIsNullableGetter() {


    }
    
}
