/*
 * Empty module that pulls ActivityModule into the ActivityComponent and records it as its
 * originating class.
 */
package di.modules;

import activitycomponents.ActivityComponent;
import binding.Module;
import codegen.OriginatingElement;
import install.InstallIn;

@Module(
   includes = {ActivityModule.class}
)
@InstallIn({ActivityComponent.class})
@OriginatingElement(
   topLevelClass = ActivityModule.class
)
public final class ActivityModuleInstaller {
}
