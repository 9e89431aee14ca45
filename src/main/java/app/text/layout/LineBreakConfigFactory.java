/*
 * Creates a fresh LineBreakConfig builder on every call.
 */
package app.text.layout;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigFactory {

    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }

}
