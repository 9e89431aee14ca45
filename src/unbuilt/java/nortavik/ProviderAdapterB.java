package nortavik;

import kotlin.jvm.functions.Function0;

/**
 * Function adapter that returns the result of RoundData.Primary.createSerializer.
 *
 * @see Function0
 */
public final class ProviderAdapterB implements Function0
{
    /**
     * Stateless adapter; each invocation calls RoundData.Primary.createSerializer again.
     */
    public ProviderAdapterB()
    {
    }

    @Override
    public final Object invoke()
    {
        return RoundData.Primary.createSerializer();
    }

    public ProviderAdapterB(int i)
    {
    }
}
