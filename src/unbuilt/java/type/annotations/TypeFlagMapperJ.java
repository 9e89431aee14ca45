/*
 * Stateless Function1 that casts its argument to TypeFlags and returns n_2.J of it. INSTANCE is
 * the single shared copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperJ implements Function1 {

    public static final TypeFlagMapperJ INSTANCE = new TypeFlagMapperJ();

    @Override
    public Object invoke(Object p1) {
        return n_2.J((TypeFlags) p1);


    }

    public TypeFlagMapperJ() {



    }
    
}
