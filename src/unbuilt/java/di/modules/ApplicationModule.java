/*
 * Keeps the context it was built with and provides it both as the qualified application Context
 * and, through ApplicationUtils, as the Application.
 */
package di.modules;

import android.app.Application;
import android.content.Context;

import app.annotations.ApplicationContext;
import appcomponents.ModuleReference;
import binding.Module;
import binding.Provides;
import contexts.ApplicationUtils;
import install.InstallIn;

@Module
@InstallIn({ModuleReference.class})
public final class ApplicationModule {
   public final Context applicationContext;

   public ApplicationModule(Context applicationContext) {
      this.applicationContext = applicationContext;
   }

   @Provides
   @ApplicationContext
   public Context provideContext() {
      return this.applicationContext;
   }

   @Provides
   public Application provideApplication() {
      // The factories read applicationContext directly, so a change made only here does not reach
      // them.
      return ApplicationUtils.getApplication(this.applicationContext);
   }
}
