package nortavik;

import kotlin.jvm.functions.Function0;

/**
 * Function adapter that returns the result of RoundData.Secondary.createSerializer.
 *
 * @see Function0
 */
public final class ProviderAdapterC implements Function0
{
    /**
     * Stateless adapter; each invocation calls RoundData.Secondary.createSerializer again.
     */
    public ProviderAdapterC()
    {
    }

    @Override
    public final Object invoke()
    {
        return RoundData.Secondary.createSerializer();
    }

    public ProviderAdapterC(int i)
    {
    }
}
