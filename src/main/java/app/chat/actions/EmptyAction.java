package app.chat.actions;

/**
 * Stateless callback whose call has no effect and always returns kotlin.Unit.INSTANCE.
 */
public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    public EmptyAction() {}

    public EmptyAction(int i) {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
