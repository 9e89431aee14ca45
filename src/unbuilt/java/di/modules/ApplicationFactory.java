/*
 * Derives the Application from the context stored in an ApplicationModule. Both getApplication and
 * get call provideApplication, which repeats the ApplicationUtils lookup on the module's field
 * rather than calling the module's own method, then passes the result through
 * checkNotNullFromProvides.
 */
package di.modules;

import android.app.Application;

import contexts.ApplicationUtils;
import factories.DaggerGenerated;
import factories.Factory;
import factories.Preconditions;
import factories.QualifierMetadata;
import factories.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationFactory implements Factory {
   public final ApplicationModule module;

   public ApplicationFactory(ApplicationModule module) {
      this.module = module;
   }

   public static ApplicationFactory create(ApplicationModule module) {
      return new ApplicationFactory(module);
   }

   public static Application provideApplication(ApplicationModule module) {
      return Preconditions.checkNotNullFromProvides(ApplicationUtils.getApplication(module.applicationContext));
   }

   public Application getApplication() {
      return provideApplication(this.module);
   }

   @Override
   public Object get() {
      return provideApplication(this.module);
   }
}
