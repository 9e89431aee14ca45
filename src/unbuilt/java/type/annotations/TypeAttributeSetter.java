/*
 * Function1 bound to a u_2 receiver given at construction. On invoke it casts the argument to u0_2
 * and returns u_2.o0(receiver, argument).
 */
package type.annotations;

import kotlin.jvm.functions.Function1;

import du0.u0_2;

import type.annotations.u_2;

public class TypeAttributeSetter implements Function1 {

    public final u_2 receiver;


    @Override
    public Object invoke(Object p1) {

        return u_2.o0(receiver, (u0_2) p1);
    }

    public TypeAttributeSetter(u_2 e) {


        this.receiver = e;

    }
    
}
