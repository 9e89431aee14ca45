/*
 * Stateless Function1 that returns n_2.L applied to its argument cast to TypeFlags. INSTANCE is
 * the single shared copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperL implements Function1 {


    public static final TypeFlagMapperL INSTANCE = new TypeFlagMapperL();

    @Override
    public Object invoke(Object p1) {
        return n_2.L((TypeFlags) p1);

    }

    public TypeFlagMapperL() {


    }
    
}
