/*
 * Adapts ParcelValues.apply into a one-argument function, passing the stored context with each
 * input. The input is cast to EventData, which throws ClassCastException for any other type.
 */
package app.brasavio.functions;

import app.events.EventData;

import app.util.functional.Function1;

import app.util.lambdas.ContextSupplier;

public class StateMapperFunction implements Function1 {
    public final ContextSupplier context;

    public StateMapperFunction(ContextSupplier context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        return ParcelValues.apply(context, (EventData) o);
    }
}
