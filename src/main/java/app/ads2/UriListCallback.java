/*
 * Base callback with empty hooks for a received list of URIs or a text message.
 */
package app.ads2;

import android.net.Uri;

import java.util.List;

import androidx.annotation.Keep;

@Keep
public abstract class UriListCallback {

    @Keep
    public void onUrisReceived(List<Uri> uris) {

    }

    @Keep
    public void onMessage(String message) {

    }
}
