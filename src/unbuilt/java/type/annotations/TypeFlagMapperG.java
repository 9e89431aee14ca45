/*
 * Stateless Function1 wrapping n_2.G. It casts the argument to TypeFlags, which throws
 * ClassCastException otherwise, and INSTANCE is the shared copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperG implements Function1 {

    public static final TypeFlagMapperG INSTANCE = new TypeFlagMapperG();

    @Override
    public Object invoke(Object p1) {
        return n_2.G((TypeFlags) p1);


    }

    public TypeFlagMapperG() {



    }
    
}
