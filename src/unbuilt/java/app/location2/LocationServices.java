/*
 * Exposes deprecated static handles and factory methods for activity recognition clients, backed
 * by FusedLocationClient2 or IntentUpdatesApi.
 */
package app.location2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;

import androidx.annotation.NonNull;
import location.internal.FusedLocationClient2;
import location.internal.IntentUpdatesApi;

public class LocationServices {
   @Deprecated
   @NonNull
   public static final Api<Api.ApiOptions.NoOptions> ACTIVITY_RECOGNITION_API;
   @Deprecated
   @NonNull
   public static final ActivityRecognitionApi CLIENT;

   static {
      // Both constants are set once, when the class initializes.
      ACTIVITY_RECOGNITION_API = FusedLocationClient2.API;
      CLIENT = new IntentUpdatesApi(0);
   }

   /**
    * Each call builds a new client; nothing is cached between calls.
    */
   @NonNull
   public static ActivityRecognitionClient getClient(@NonNull Activity activity) {
      return new FusedLocationClient2(activity);
   }

   @NonNull
   public static ActivityRecognitionClient getClientForContext(@NonNull Context context) {
      return new FusedLocationClient2(context);
   }
}
