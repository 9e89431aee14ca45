/*
 * Stateless Function1 that casts its argument to u0_2 and returns u_2.l0 of it, with INSTANCE as
 * the single shared copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import du0.u0_2;

import type.annotations.u_2;

public class TypeValueGetter implements Function1  {


    public static final TypeValueGetter INSTANCE = new TypeValueGetter();

    @Override
    public Object invoke(Object p1) {


        return u_2.l0((u0_2) p1);
    }

    public TypeValueGetter() {


    }
    
}
