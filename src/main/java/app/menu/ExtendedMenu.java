/*
 * Extends the platform Menu with flag and mask constants; CATEGORY_MASK covers the upper 16 bits,
 * matching CATEGORY_SHIFT, and USER_MASK the lower 16.
 */
package app.menu;

import android.view.Menu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ExtendedMenu extends Menu {
    int CATEGORY_MASK = -65536;
    int CATEGORY_SHIFT = 16;
    int FLAG_PERFORM_NO_CLOSE = 4;
    int NONE = 0;
    int SUPPORTED_MODIFIERS_MASK = 69647;
    int USER_MASK = 65535;

    @Override
    void setGroupDividerEnabled(boolean enabled);
}
