/*
 * Starts the activity behind a TileAction from a TileService and collapses the panel. On API 34
 * and up the prebuilt PendingIntent is passed, and below that the plain Intent. A shared static
 * handler, set and cleared through library-restricted methods, takes over the start whenever it is
 * non-null. The two nested starter classes keep each level-specific platform call apart.
 */
package app.tile;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

public class TileLauncher
{
  /**
   * Shared by all callers; while non-null it receives every start instead of the service.
   */
  public static Handler2 handler;
  
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public static void resetHandler()
  {
    handler = null;
  }
  
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public static void setHandler(@NotNull Handler2 h)
  {
    handler = h;
  }
  
  public static void startTileAction(@NotNull TileService service, @NotNull TileAction action)
  {
    // The level check alone picks between the PendingIntent and the Intent form.
    if (Build.VERSION.SDK_INT >= 34)
    {
      // Read once into a local so the null check and the call use the same handler.
      Handler2 h = handler;
      if (h != null) {
        h.startActivity(action.getPendingIntent());
      } else {
        TileLauncher.PendingIntentStarter.startActivity(service, action.getPendingIntent());
      }
    }
    else
    {
      Handler2 h = handler;
      if (h != null) {
        h.startActivity(action.getIntent());
      } else {
        TileLauncher.IntentStarter.startActivity(service, action.getIntent());
      }
    }
  }
  
  /**
   * Has one overload per branch, so an installed handler sees whichever form the current level
   * uses.
   */
  public static abstract interface Handler2
  {
    public abstract void startActivity(PendingIntent pendingIntent);
    
    public abstract void startActivity(Intent intent);
  }
  
  @RequiresApi(24)
  public static class IntentStarter
  {
    @DoNotInline
    public static void startActivity(TileService service, Intent intent)
    {
      service.startActivityAndCollapse(intent);
    }
  }
  
  @RequiresApi(34)
  public static class PendingIntentStarter
  {
    @DoNotInline
    public static void startActivity(TileService service, PendingIntent pendingIntent)
    {
      service.startActivityAndCollapse(pendingIntent);
    }
  }
}
