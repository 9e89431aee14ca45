/*
 * Holds two shared lambdas in static fields, built once at class load from LoadingContent.INSTANCE
 * and EmptyContent.INSTANCE, which the instance getters return. INSTANCE is created before the
 * static block runs but holds no state of its own. The fields are public and not final, so other
 * code can replace them and the getters will then return the new value.
 */
package app.chat.ui3;

public final class ComposableHolder {
    @ux0.l_2
    public static final ComposableHolder INSTANCE = new ComposableHolder(0);
    @ux0.l_2
    public static vr0.p_2<z1.t_2, Integer, xq0.g2_2> emptyContent;
    @ux0.l_2
    public static vr0.p_2<z1.t_2, Integer, xq0.g2_2> loadingContent;

    // Wraps each content lambda as a composable lambda under a fixed key.
    static {
        LoadingContent loadingLambda = LoadingContent.INSTANCE;
        loadingContent = (vr0.p_2<z1.t_2, Integer, xq0.g2_2>) (vr0.p_2) new k2.b_2(-933661312, false, loadingLambda);

        EmptyContent emptyLambda = EmptyContent.INSTANCE;
        emptyContent = (vr0.p_2<z1.t_2, Integer, xq0.g2_2>) (vr0.p_2) new k2.b_2(-502749535, false, emptyLambda);
    }

    public ComposableHolder() {}

    public ComposableHolder(int i) {}

    @ux0.l_2
    public final vr0.p_2<z1.t_2, Integer, xq0.g2_2> getLoadingContent() {
        return loadingContent;
    }

    @ux0.l_2
    public final vr0.p_2<z1.t_2, Integer, xq0.g2_2> getEmptyContent() {
        return emptyContent;
    }
}
