package app.chat.actions;

/**
 * Stateless callback whose call has no effect and always returns xq0.g2_2.a.
 */
public final class SilentAction implements vr0.a_2 {
    public SilentAction() {}

    public SilentAction(int i) {}

    @Override
    public final Object invoke() {
        return xq0.g2_2.a;
    }
}
