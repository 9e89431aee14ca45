/*
 * Declares an empty marker annotation that is itself annotated with the SDK keep annotation.
 */
package app.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public @interface ApiMarker {}
