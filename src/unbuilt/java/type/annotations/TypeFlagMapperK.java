/*
 * Stateless Function1 wrapping n_2.K. It casts the argument to TypeFlags, which throws
 * ClassCastException for other types, and INSTANCE is shared.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperK implements Function1 {


    public static final TypeFlagMapperK INSTANCE = new TypeFlagMapperK();

    @Override
    public Object invoke(Object p1) {
        return n_2.K((TypeFlags) p1);


    }

    public TypeFlagMapperK() {



    }
    
}
