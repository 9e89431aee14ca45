/*
 * Stateless Function1 over n_2.I. The argument must be a TypeFlags or the cast throws
 * ClassCastException, and INSTANCE is shared.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperI implements Function1 {

    public static final TypeFlagMapperI INSTANCE = new TypeFlagMapperI();

    @Override
    public Object invoke(Object p1) {
        return n_2.I((TypeFlags) p1);

    }

    public TypeFlagMapperI() {


    }
    
}
