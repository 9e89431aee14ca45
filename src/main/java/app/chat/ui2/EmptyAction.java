package app.chat.ui2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Each invocation yields Unit.INSTANCE and changes no state, serving as a zero-argument callback
 * that does nothing.
 */
public final class EmptyAction implements Function0 {
    public EmptyAction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyAction(int ignored) {}
}
