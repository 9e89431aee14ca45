/*
 * Declares a Task-based client for activity updates delivered through a PendingIntent, where each
 * call passes that intent and returns a Task<Void>.
 */
package app.location2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import com.google.android.gms.tasks.Task;

/**
 * Task-based activity recognition client; all calls but flushActivityUpdates need activity
 * recognition permission.
 */
public interface ActivityRecognitionClient extends HasApiKey<Api.ApiOptions.NoOptions> {
   /**
    * Pairs the PendingIntent with a TaggedList request object; the other request methods take an
    * interval or an UpdateRequest instead.
    */
   @RequiresPermission(
      anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"}
   )
   @NonNull
   Task<Void> requestActivityUpdates(@NonNull TaggedList request, @NonNull PendingIntent pendingIntent);

   /**
    * Takes a bare long interval in place of a request object, with the same PendingIntent.
    */
   @RequiresPermission(
      anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"}
   )
   @NonNull
   Task<Void> requestActivityUpdatesAtInterval(long intervalMillis, @NonNull PendingIntent pendingIntent);

   /**
    * Takes only the PendingIntent, so that intent is the value a caller must keep to refer back to
    * earlier requests.
    */
   @RequiresPermission(
      anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"}
   )
   @NonNull
   Task<Void> removeActivityUpdates(@NonNull PendingIntent pendingIntent);

   /**
    * Its parameter order is the reverse of requestActivityUpdates, with the PendingIntent first
    * and the request second.
    */
   @RequiresPermission(
      anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"}
   )
   @NonNull
   Task<Void> requestUpdates(@NonNull PendingIntent pendingIntent, @NonNull UpdateRequest request);

   /**
    * This is the only method here with no permission annotation.
    */
   @NonNull
   Task<Void> flushActivityUpdates(@NonNull PendingIntent pendingIntent);

   /**
    * Like removeActivityUpdates, it takes only the PendingIntent.
    */
   @RequiresPermission(
      anyOf = {"android.permission.ACTIVITY_RECOGNITION", "com.google.android.gms.permission.ACTIVITY_RECOGNITION"}
   )
   @NonNull
   Task<Void> cancelUpdates(@NonNull PendingIntent pendingIntent);
}
