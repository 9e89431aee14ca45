/*
 * Exposes an Android View that may be null, so callers must check getView before use.
 */
package app.view;

import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface ViewProvider {
    @Nullable
    public View getView();
}
