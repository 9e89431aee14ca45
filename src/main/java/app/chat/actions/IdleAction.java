package app.chat.actions;

/**
 * Stateless callback whose call has no effect and always returns kotlin.Unit.INSTANCE.
 */
public final class IdleAction implements kotlin.jvm.functions.Function0 {
    public IdleAction() {}

    public IdleAction(int i) {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
