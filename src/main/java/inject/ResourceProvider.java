/*
 * Reads resources by ID: plain, plural and formatted strings, and booleans. It also looks up a
 * drawable ID by resource name.
 */
package inject;

import androidx.annotation.BoolRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Various methods to work with android.
 */
public interface ResourceProvider {

    @NotNull
    String getString(@StringRes int resId);

    /**
     * quantity selects the plural form, and formatArgs fill its placeholders.
     */
    @NotNull
    String getQuantityString(@PluralsRes int resId, int quantity, @NotNull Object... formatArgs);

    @NotNull
    String getFormattedString(@StringRes int resId, @NotNull Object... formatArgs);

    boolean getBoolean(@BoolRes int resId);

    /**
     * The result is nullable, so callers must handle null for a name.
     */
    @DrawableRes
    @Nullable
    Integer getResourceId(@NotNull String resName);

}
