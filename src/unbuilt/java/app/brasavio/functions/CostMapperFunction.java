/*
 * Adapts CostFormatter.format into a one-argument function, pairing the descriptor fixed at
 * construction with each input. The input must be EventData, or the cast throws
 * ClassCastException.
 */
package app.brasavio.functions;

import app.descriptors.Descriptor;

import app.events.EventData;

import app.util.functional.Function1;

public class CostMapperFunction implements Function1 {
    public final Descriptor descriptor;

    public CostMapperFunction(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke(Object o) {
        return CostFormatter.format(this.descriptor, (EventData) o);
    }
}
