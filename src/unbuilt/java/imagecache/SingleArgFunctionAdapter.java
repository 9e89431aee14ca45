package imagecache;

import kotlin.jvm.functions.Function1;

import imaging.Analytics;

/**
 * Function wrapper that delegates to {@code ImageLoaderKt.e(init)}.
 */
public final class SingleArgFunctionAdapter implements Function1 {
    @Override
    public final Object invoke(Object init) {
        // An argument that is not a ChainContext raises ClassCastException.
        return ImageLoaderKt.e((Analytics.ChainContext) init);
    }
}
