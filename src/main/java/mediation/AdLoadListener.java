/*
 * Callback pair that reports how an ad load ended; a failure carries a non-null string.
 */
package mediation;

import androidx.annotation.NonNull;

public interface AdLoadListener {
    void onLoadFailed(@NonNull String str);

    void onLoadSucceeded();
}
