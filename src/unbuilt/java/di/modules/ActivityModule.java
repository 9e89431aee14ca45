/*
 * Supplies activity-level bindings: the Activity serves as the Context, and a FragmentActivity is
 * obtained by casting that same Activity.
 */
package di.modules;

import android.app.Activity;
import android.content.Context;

import activitycomponents.ActivityComponent;
import app.annotations.RetainedTarget;
import binding.ActivityScoped;
import binding.Binds;
import binding.Module;
import binding.Provides;
import fragment.FragmentActivity;
import install.InstallIn;

@Module
@InstallIn({ActivityComponent.class})
public abstract class ActivityModule {
   @Binds
   @RetainedTarget
   public abstract Context bindContext(Activity activity);

   @Provides
   @ActivityScoped
   public static FragmentActivity castToFragmentActivity(Activity activity) {
      // A null activity passes the cast and comes back as null; any other non-FragmentActivity
      // becomes an IllegalStateException naming the activity, with the ClassCastException as its
      // cause.
      try {
         return (FragmentActivity)activity;
      } catch (ClassCastException e) {
         StringBuilder message = new StringBuilder();
         message.append("Expected activity to be a FragmentActivity: ");
         message.append(activity);
         throw new IllegalStateException(message.toString(), e);
      }
   }
}
