/*
 * Function0 bound to a u_2 receiver at construction. Each invoke takes no argument and returns
 * u_2.k0(receiver).
 */
package type.annotations;

import kotlin.jvm.functions.Function0;

import type.annotations.u_2;

public class ValueProvider implements Function0  {

    public final u_2 receiver;

    @Override
    public Object invoke() {
        return u_2.k0(this.receiver);
    }

    public ValueProvider(u_2 provider) {

        this.receiver = provider;

    }
    
}
