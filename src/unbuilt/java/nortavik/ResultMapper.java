package nortavik;

import kotlin.jvm.functions.Function1;

import serialization.DescriptorBuilder;

/**
 * Function adapter that forwards its argument to EndRoundData.Instance.buildDescriptor.
 *
 * @see Function1
 */
public final class ResultMapper implements Function1
{
    /**
     * Creates a stateless adapter; every instance behaves the same, so one can be shared.
     */
    public ResultMapper()
    {
    }

    @Override
    public final Object invoke(final Object argument)
    {
        // The cast throws ClassCastException if the argument is not a DescriptorBuilder.
        return EndRoundData.Instance.buildDescriptor((DescriptorBuilder) argument);
    }

    public ResultMapper(int i)
    {
    }
}
