/*
 * Declares a deprecated contract for requesting activity updates through a GoogleApiClient,
 * delivered to a PendingIntent, with or without an interval in milliseconds; each request hands
 * back a PendingResult of Status.
 */
package app.location2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import com.google.android.gms.common.api.PendingResult;

@Deprecated
public interface ActivityRecognitionApi {
   /**
    * Holding either of the two listed permissions is enough, and both request methods require the
    * same set.
    */
   @RequiresPermission(
      anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"}
   )
   @NonNull
   PendingResult<Status> requestActivityUpdates(@NonNull GoogleApiClient client, @NonNull PendingIntent pendingIntent);

   @RequiresPermission(
      anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"}
   )
   @NonNull
   PendingResult<Status> requestActivityUpdatesAtInterval(@NonNull GoogleApiClient client, long intervalMillis, @NonNull PendingIntent pendingIntent);
}
