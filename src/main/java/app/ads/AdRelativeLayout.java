package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * A RelativeLayout-based ad container view.
 */
public class AdRelativeLayout extends RelativeLayout {
    /**
     * Constructor for the RelativeLayout-based ad container view.
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     */
    public AdRelativeLayout(final @NonNull Context context) {
        // Used when the view is created from code without XML attributes; it adds no behaviour of
        // its own beyond RelativeLayout.
        super(context);
    }

    /**
     * Constructor for the RelativeLayout-based ad container view.
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public AdRelativeLayout(final @NonNull Context context, final @NonNull AttributeSet attrs) {
        // Used by XML inflation; all attribute handling is left to RelativeLayout.
        super(context, attrs);
    }

    /**
     * Constructor for the RelativeLayout-based ad container view.
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     * resource that supplies default values for the view. Can be 0 to not look for defaults.
     */
    public AdRelativeLayout(
        final @NonNull Context context,
        final @NonNull AttributeSet attrs,
        final int defStyleAttr
    ) {
        // Lets a theme attribute supply default styling; pass 0 to skip theme lookup.
        super(context, attrs, defStyleAttr);
    }

    /**
     * Constructor for the RelativeLayout-based ad container view.
     *
     * @param context The Context the view is running in, through which it can access the current
     * theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     * resource that supplies default values for the view. Can be 0 to not look for defaults.
     * @param defStyleRes A resource identifier of a style resource that supplies default values for
     * the view, used only if defStyle is 0 or can not be found in the theme. Can be 0 to not look
     * for defaults.
     */
    @TargetApi (value = Build.VERSION_CODES.LOLLIPOP)
    public AdRelativeLayout(
        final @NonNull Context context,
        final @NonNull AttributeSet attrs,
        final int defStyleAttr,
        final int defStyleRes
    ) {
        // The four-argument super constructor only exists from Lollipop on, so calling this on
        // older platforms fails; the annotation marks that level.
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
