package nortavik;

import kotlin.jvm.functions.Function1;

import serialization.DescriptorBuilder;

/**
 * Function adapter that forwards its argument to RoundData.Primary.buildDescriptor.
 *
 * @see Function1
 */
public final class ResultMapperB implements Function1
{
    /**
     * Stateless; every instance delegates to the same RoundData.Primary target.
     */
    public ResultMapperB()
    {
    }

    @Override
    public final Object invoke(final Object argument)
    {
        // The cast throws ClassCastException if the argument is not a DescriptorBuilder.
        return RoundData.Primary.buildDescriptor((DescriptorBuilder) argument);
    }

    public ResultMapperB(int i)
    {
    }
}
