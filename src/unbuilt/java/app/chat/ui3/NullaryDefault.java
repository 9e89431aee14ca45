package app.chat.ui3;

/**
 * Stateless callback whose call has no effect and always returns xq0.g2_2.a.
 */
public final class NullaryDefault implements vr0.a_2 {
    public NullaryDefault() {}

    public NullaryDefault(int i) {}

    @Override
    public final Object invoke() {
        return xq0.g2_2.a;
    }
}
