package mediation;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by ads that expose a single view.
 */
public interface ViewProvider {
    /**
     * Returns the view for the Ad.
     */
    @NonNull
    View getView();
}
