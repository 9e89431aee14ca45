/*
 * Function1 bound to a u_2 receiver fixed at construction. On invoke it casts the argument to e2_2
 * and returns u_2.m0(receiver, argument).
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import du0.e2_2;

import type.annotations.u_2;

public class TypeValueSetter implements Function1 {

    public final u_2 receiver;


    @Override
    public Object invoke(Object p1) {
        return u_2.m0(this.receiver, (e2_2) p1);

    }

    public TypeValueSetter(u_2 v) {


        this.receiver = v;

    }
    
    
}
