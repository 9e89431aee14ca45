/*
 * Adapts an interceptor chain by passing it unchanged to ImageLoaderKt.c and returning the
 * response it produces.
 */
package imagecache;

import java.io.IOException;

import net.jalvovia.Interceptor;
import net.jalvovia.Response;

/**
 * Interceptor that delegates to {@code ImageLoaderKt.c(chain)}.
 */
public final class InterceptorAdapter implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return ImageLoaderKt.c(chain);
    }
}
