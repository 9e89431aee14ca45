/*
 * Stateless Function1 that casts its argument to TypeFlags and returns n_2.F of it. A
 * non-TypeFlags argument throws ClassCastException.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperF implements Function1 {

    public static final TypeFlagMapperF INSTANCE = new TypeFlagMapperF();

    @Override
    public Object invoke(Object p1) {
        return n_2.F((TypeFlags) p1);


    }

    public TypeFlagMapperF() {



    }
    
}
