package app.chat.ui3;

/**
 * Holds one content wrapper, built once when the class loads.
 */
public final class ContentHolder {
    @ux0.l_2
    public static final ContentHolder INSTANCE = new ContentHolder(0);
    @ux0.l_2
    public static vr0.p_2<z1.t_2, Integer, xq0.g2_2> content;

    // Wraps the content lambda as a composable lambda under a fixed key.
    static {
        ContentHolderContent lambda = ContentHolderContent.INSTANCE;
        // The key must differ from the keys of other wrappers.
        content = (vr0.p_2<z1.t_2, Integer, xq0.g2_2>) (vr0.p_2) new k2.b_2(-661655442, false, lambda);
    }

    public ContentHolder() {}

    public ContentHolder(int i) {}

    @ux0.l_2
    public final vr0.p_2<z1.t_2, Integer, xq0.g2_2> getContent() {
        return content;
    }
}
