package app.chat.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 by returning Unit.INSTANCE on every call; no fields, no side effects,
 * nothing to configure.
 */
public final class EmptyUnitProvider implements Function0 {
    public EmptyUnitProvider() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitProvider(int ignored) {}
}
