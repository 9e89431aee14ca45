/*
 * Holds what a quick settings tile needs to launch an activity and builds the matching
 * PendingIntent once, in the constructor, through PendingIntentCompat.getActivity. Whether an
 * options bundle was given decides which getActivity overload is used. TileLauncher later reads
 * either the plain intent or the prebuilt pending intent, depending on the platform level.
 */
package app.tile;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.PendingIntentCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TileAction
{
  public final Context context;
  public final int requestCode;
  @NotNull
  public final Intent intent;
  public final int flags;
  @Nullable
  public final Bundle options;
  @Nullable
  public final PendingIntent pendingIntent;
  /**
   * Passed as the last argument of PendingIntentCompat.getActivity, which that library reads as
   * whether the PendingIntent is mutable.
   */
  public final boolean foreground;
  
  public TileAction(@NotNull Context context, int requestCode, @NotNull Intent intent, int flags, boolean foreground)
  {
    // Delegates with null options, which makes buildPendingIntent pick the overload without a
    // bundle.
    this(context, requestCode, intent, flags, null, foreground);
  }
  
  public TileAction(@NotNull Context context, int requestCode, @NotNull Intent intent, int flags, @Nullable Bundle options, boolean foreground)
  {
    this.context = context;
    this.requestCode = requestCode;
    this.intent = intent;
    this.flags = flags;
    this.options = options;
    this.foreground = foreground;
    // Must stay last, because buildPendingIntent reads every other field and would see nulls and
    // zeros if called before they are assigned.
    this.pendingIntent = buildPendingIntent();
  }
  
  @Nullable
  public final PendingIntent buildPendingIntent()
  {
    // A null bundle selects the overload without options, so no empty bundle is ever passed on.
    if (this.options == null) {
      return PendingIntentCompat.getActivity(this.context, this.requestCode, this.intent, this.flags, this.foreground);
    } else {
      return PendingIntentCompat.getActivity(this.context, this.requestCode, this.intent, this.flags, this.options, this.foreground);
    }
  }
  
  @NotNull
  public Context getContext()
  {
    return this.context;
  }
  
  public int getFlags()
  {
    return this.flags;
  }
  
  @NotNull
  public Intent getIntent()
  {
    return this.intent;
  }
  
  @NotNull
  public Bundle getOptions()
  {
    return this.options;
  }
  
  @Nullable
  public PendingIntent getPendingIntent()
  {
    return this.pendingIntent;
  }
  
  public int getRequestCode()
  {
    return this.requestCode;
  }
  
  public boolean isForeground()
  {
    return this.foreground;
  }
}
