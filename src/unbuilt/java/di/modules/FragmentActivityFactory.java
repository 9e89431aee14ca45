/*
 * Produces a FragmentActivity by taking an Activity from its provider and casting it with
 * ActivityModule.castToFragmentActivity, so a non-FragmentActivity fails with that method's
 * IllegalStateException.
 */
package di.modules;

import android.app.Activity;

import di.support.Provider;
import factories.DaggerGenerated;
import factories.Factory;
import factories.Preconditions;
import factories.QualifierMetadata;
import factories.ScopeMetadata;
import fragment.FragmentActivity;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class FragmentActivityFactory implements Factory<FragmentActivity> {
   public final Provider<Activity> activityProvider;

   public FragmentActivityFactory(Provider<Activity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   public static FragmentActivityFactory create(Provider<Activity> activityProvider) {
      return new FragmentActivityFactory(activityProvider);
   }

   public static FragmentActivity provideFragmentActivity(Activity activity) {
      return Preconditions.checkNotNullFromProvides(ActivityModule.castToFragmentActivity(activity));
   }

   @Override
   public FragmentActivity get() {
      // The provider is queried on every get call; the scope metadata names dagger.Reusable, but
      // this class itself stores no result.
      return provideFragmentActivity(this.activityProvider.get());
   }
}
