package imagecache;

import kotlin.jvm.functions.Function0;

/**
 * Function wrapper that delegates to {@code ImageLoaderKt.f()}.
 */
public final class NoArgFunctionAdapter implements Function0 {
    @Override
    public final Object invoke() {
        // This holds no state; each call forwards to f.
        return ImageLoaderKt.f();
    }
}
