/*
 * Unboxes its argument to a boolean and always returns Unit.INSTANCE; a null or non-Boolean
 * argument makes that cast throw.
 */
package app.chat.ui2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Unboxes the flag and otherwise ignores it.
 */
public final class BooleanToUnitFunction implements Function1 {
    public BooleanToUnitFunction() {}

    @Override
    public final Object invoke(Object input) {
        boolean flag = (boolean) input;
        return Unit.INSTANCE;
    }

    public BooleanToUnitFunction(int ignored) {}
}
