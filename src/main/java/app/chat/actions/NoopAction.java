package app.chat.actions;

/**
 * Stateless callback whose call has no effect and always returns kotlin.Unit.INSTANCE.
 */
public final class NoopAction implements kotlin.jvm.functions.Function0 {
    public NoopAction() {}

    public NoopAction(int i) {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
