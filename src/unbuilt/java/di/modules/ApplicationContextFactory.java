/*
 * Returns the application Context held by an ApplicationModule, under the ApplicationContext
 * qualifier. getContext and get both route through the static provideApplicationContext, which
 * reads the module's field directly and passes it through checkNotNullFromProvides.
 */
package di.modules;

import android.content.Context;

import factories.DaggerGenerated;
import factories.Factory;
import factories.Preconditions;
import factories.QualifierMetadata;
import factories.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory {
   public final ApplicationModule module;

   public ApplicationContextFactory(ApplicationModule module) {
      this.module = module;
   }

   public static ApplicationContextFactory create(ApplicationModule module) {
      return new ApplicationContextFactory(module);
   }

   public static Context provideApplicationContext(ApplicationModule module) {
      return Preconditions.checkNotNullFromProvides(module.applicationContext);
   }

   /**
    * Typed twin of get, which returns the same object as a plain Object.
    */
   public Context getContext() {
      return provideApplicationContext(this.module);
   }

   @Override
   public Object get() {
      return provideApplicationContext(this.module);
   }
}
