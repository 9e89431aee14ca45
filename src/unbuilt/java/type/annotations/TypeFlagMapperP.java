/*
 * Stateless Function1 that returns n_2.P applied to its argument cast to TypeFlags. INSTANCE is
 * shared.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperP implements Function1  {


    public static final TypeFlagMapperP INSTANCE = new TypeFlagMapperP();

    @Override
    public Object invoke(Object p1) {
        return n_2.P((TypeFlags) p1);

    }

    public TypeFlagMapperP() {


    }
    
}
