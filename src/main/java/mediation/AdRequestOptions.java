/*
 * Deprecated read-only view of ad request settings: birthday, location, keywords, image options
 * and ad-choices placement.
 */
package mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import androidx.annotation.NonNull;

@Deprecated
public interface AdRequestOptions {

    /**
     * The three constants encode a tri-state flag as ints: 1 means true, 0 means false and -1
     * means unspecified.
     */
    int VALUE_TRUE = 1;
    int VALUE_FALSE = 0;
    int VALUE_UNSPECIFIED = -1;

    @Deprecated
    boolean isRequestMultipleImages();

    @Deprecated
    @NonNull
    Date getBirthday();

    boolean shouldReturnUrlsForImageAssets();

    @NonNull
    Location getLocation();

    @NonNull
    Set<String> getKeywords();

    @Deprecated
    int getImageOrientation();

    int getAdChoicesPlacement();
}
