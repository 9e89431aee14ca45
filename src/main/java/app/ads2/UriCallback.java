/*
 * Base callback with empty hooks for a received URI or a text message.
 */
package app.ads2;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep
public abstract class UriCallback {

    @Keep
    public void onUriReceived(Uri uri) {

    }

    @Keep
    public void onMessage(String message) {

    }
}
