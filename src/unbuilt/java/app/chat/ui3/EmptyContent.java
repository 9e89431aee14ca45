package app.chat.ui3;

public final class EmptyContent implements vr0.p_2 {
    public static final EmptyContent INSTANCE = new EmptyContent(0);

    public EmptyContent() {}

    public EmptyContent(int i) {}

    /**
     * Renders the empty content unless this call can be skipped.
     */
    @z1.i_2
    @z1.n_2(applier = "androidx.compose.ui.UiComposable")
    public final void Content(z1.t_2 composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed & 3) == 2 && composer.r()) {
            composer.g0();
        } else {
            ListComponents.emptyContent(composer, 0);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Number changed value throws ClassCastException.
        Content((z1.t_2) composer, ((Number) changed).intValue());
        return xq0.g2_2.a;
    }
}
