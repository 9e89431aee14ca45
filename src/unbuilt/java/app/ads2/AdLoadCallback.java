/*
 * Base listener for one ad load, with empty success and failure hooks to override.
 */
package app.ads2;

import annotation.BinderConfig;

public abstract class AdLoadCallback {
    public AdLoadCallback() {}

    public void onSuccess(@BinderConfig AdLoader adLoader) {}

    public void onFailure(@BinderConfig String error) {}

    public AdLoadCallback(int i) {}
}
