/*
 * Stateless Function1 that casts its argument to t1_2 and returns z_2.v of it. INSTANCE is the
 * shared copy, and other argument types throw ClassCastException.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import ns0.t1_2;

import type.annotations.z_2;

public class TypeTopLevelSetter implements Function1    {

    public static final TypeTopLevelSetter INSTANCE = new TypeTopLevelSetter();

    @Override
    public Object invoke(Object p1) {

        return z_2.v((t1_2) p1);
    }

    public TypeTopLevelSetter() {



    }

}
