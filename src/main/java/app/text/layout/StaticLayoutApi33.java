/*
 * Applies API level 33 line breaking options to a StaticLayout builder and reads the fallback line
 * spacing flag back from a built layout. The config is stored on the builder, so
 * setLineBreakConfig must run before that builder builds its layout. Each call makes a new config,
 * and the class keeps no state.
 */
package app.text.layout;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

@RequiresApi(33)
public final class StaticLayoutApi33 {

    @NotNull
    public static final StaticLayoutApi33 INSTANCE = new StaticLayoutApi33(0);

    public StaticLayoutApi33() {}

    @JvmStatic
    @DoNotInline
    public static final void setLineBreakConfig(@NotNull StaticLayout.Builder builder, int lineBreakStyle,
            int lineBreakWordStyle) {
        LineBreakConfig lineBreakConfig = LineBreakConfigFactory.newBuilder()
            .setLineBreakStyle(lineBreakStyle)
            .setLineBreakWordStyle(lineBreakWordStyle)
            .build();
        builder.setLineBreakConfig(lineBreakConfig);
    }

    @JvmStatic
    @DoNotInline
    public static final boolean isFallbackLineSpacingOn(@NotNull StaticLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    public StaticLayoutApi33(int i) {}

}
