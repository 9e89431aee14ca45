/*
 * Stateless Function1 that casts its argument to TypeFlags and returns n_2.N of it, with INSTANCE
 * as the shared copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperN implements Function1  {


    public static final TypeFlagMapperN INSTANCE = new TypeFlagMapperN();

    @Override
    public Object invoke(Object p1) {
        return n_2.N((TypeFlags) p1);


    }

    public TypeFlagMapperN() {



    }
    
}
