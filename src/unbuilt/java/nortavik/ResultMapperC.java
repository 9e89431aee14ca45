package nortavik;

import kotlin.jvm.functions.Function1;

import serialization.DescriptorBuilder;

/**
 * Function adapter that forwards its argument to RoundData.Secondary.buildDescriptor.
 *
 * @see Function1
 */
public final class ResultMapperC implements Function1
{
    /**
     * Stateless; every instance delegates to the same RoundData.Secondary target.
     */
    public ResultMapperC()
    {
    }

    @Override
    public final Object invoke(final Object argument)
    {
        // The cast throws ClassCastException if the argument is not a DescriptorBuilder.
        return RoundData.Secondary.buildDescriptor((DescriptorBuilder) argument);
    }

    public ResultMapperC(int i)
    {
    }
}
