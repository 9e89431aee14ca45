/*
 * Stateless Function1 that passes its argument, cast to TypeFlags, to n_2.H and returns the
 * result, with INSTANCE as the shared copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import type.annotations.n_2;

public class TypeFlagMapperH implements Function1 {

    public static final TypeFlagMapperH INSTANCE = new TypeFlagMapperH();

    @Override
    public Object invoke(Object p1) {
        return n_2.H((TypeFlags) p1);

    }

    public TypeFlagMapperH() {


    }
    
}
