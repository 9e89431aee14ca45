package nortavik;

import kotlin.jvm.functions.Function0;

/**
 * Function adapter that returns the result of EndRoundData.Instance.createSerializer.
 *
 * @see Function0
 */
public final class ProviderAdapter implements Function0
{
    /**
     * Creates a stateless adapter; each call returns whatever
     * EndRoundData.Instance.createSerializer yields.
     */
    public ProviderAdapter()
    {
    }

    @Override
    public final Object invoke()
    {
        return EndRoundData.Instance.createSerializer();
    }

    public ProviderAdapter(int i)
    {
    }
}
