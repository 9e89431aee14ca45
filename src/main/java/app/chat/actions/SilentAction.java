package app.chat.actions;

/**
 * Stateless callback whose call has no effect and always returns kotlin.Unit.INSTANCE.
 */
public final class SilentAction implements kotlin.jvm.functions.Function0 {
    public SilentAction() {}

    public SilentAction(int i) {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
