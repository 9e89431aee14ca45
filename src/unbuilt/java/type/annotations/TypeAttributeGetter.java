/*
 * Adapts the static u_2.n0 to a Kotlin Function1 by casting the argument to t1_2, so any other
 * type throws ClassCastException. INSTANCE is the shared, stateless copy.
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import ns0.t1_2;

import type.annotations.u_2;

public class TypeAttributeGetter implements Function1 {

    public static final TypeAttributeGetter INSTANCE = new TypeAttributeGetter();


    @Override
    public Object invoke(Object p1) {
        return u_2.n0((t1_2) p1);
    }

    public TypeAttributeGetter() {



    }
    
}
