package app.chat.actions;

/**
 * Stateless callback whose call has no effect and always returns xq0.g2_2.a.
 */
public final class NoopAction implements vr0.a_2 {
    public NoopAction() {}

    public NoopAction(int i) {}

    @Override
    public final Object invoke() {
        return xq0.g2_2.a;
    }
}
