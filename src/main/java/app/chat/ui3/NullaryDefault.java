package app.chat.ui3;

/**
 * Stateless callback whose call has no effect and always returns kotlin.Unit.INSTANCE.
 */
public final class NullaryDefault implements kotlin.jvm.functions.Function0 {
    public NullaryDefault() {}

    public NullaryDefault(int i) {}

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
