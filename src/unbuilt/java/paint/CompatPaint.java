/*
 * Paint subclass adding constructors that set a PorterDuff transfer mode, clamping alpha to 0–255
 * and ignoring text-locale changes.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import geometry.GeometryUtils;

import androidx.annotation.NonNull;

public class CompatPaint extends Paint {

    public CompatPaint() {
        super();
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    /**
     * Both ints are ignored, so this behaves like the no-arg constructor.
     */
    public CompatPaint(int flags, int foo) {
        super();
    }

    /**
     * Only flags are applied; the other two ints are unused.
     */
    public CompatPaint(int flags, int foo, int bar) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode pd) {
        super();
        this.setXfermode(new PorterDuffXfermode(pd));
    }

    public CompatPaint(int flags, PorterDuff.Mode pd) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(pd));
    }

    @Override
    public void setAlpha(int a) {
        // Below API level R, alpha goes into the colour's top byte instead; for example, a = 300
        // clamps to 255, turning colour 0x80336699 into 0xFF336699.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Keep the RGB part of the colour and replace its alpha byte
            int color = this.getColor();
            this.setColor((GeometryUtils.clampInt(a, 0, 255) << 24) | (color & 0xffffff));
        } else {
            super.setAlpha(GeometryUtils.clampInt(a, 0, 255));
        }
    }

    /**
     * Empty body: the given locale list is discarded and the superclass setting stays as it was.
     */
    @Override
    public void setTextLocales(
            @NonNull
            final LocaleList loc) { }
}
