/*
 * Callback for plain string messages, through two methods of which one is deprecated, and for a
 * Result object.
 */
package moduleresult;

import annotation.NonNull;

import callbacks.Result;

import meta.Keep;

@Keep
public interface ResultCallback {
    @Deprecated
    void onLegacyMessage(@NonNull String message);

    void onMessage(@NonNull String message);

    void onResult(@NonNull Result result);
}
