package nortavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function that always returns {@link Unit#INSTANCE}.
 *
 * @see Function0
 */
public final class EmptyValueProvider implements Function0
{
    public EmptyValueProvider()
    {
    }

    @Override
    public final Object invoke()
    {
        // Returns the shared Unit instance rather than null, so callers expecting a value get one.
        return Unit.INSTANCE;
    }

    public EmptyValueProvider(int i)
    {
    }
}
