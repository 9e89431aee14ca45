/*
 * Stateless Function1 wrapping n_2.O. A non-TypeFlags argument throws ClassCastException, and
 * INSTANCE is the single shared copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperO implements Function1  {


    public static final TypeFlagMapperO INSTANCE = new TypeFlagMapperO();

    @Override
    public Object invoke(Object p1) {
        return n_2.O((TypeFlags) p1);


    }

    public TypeFlagMapperO() {



    }
    
}
