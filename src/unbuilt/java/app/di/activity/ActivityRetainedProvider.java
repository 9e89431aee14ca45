/*
 * Supplies RetainedDependency objects, each built with argument 0, through a static method, an
 * instance method and get; one shared provider is kept in a nested holder.
 */
package app.di.activity;

import sh0.e_2;
import sh0.h_2;
import sh0.t_2;
import sh0.u_2;

@e_2
@t_2
@u_2("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ActivityRetainedProvider implements h_2 {
  public ActivityRetainedProvider() {
  }

  public static ActivityRetainedProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static RetainedDependency provideRetainedDependency() {
    return new RetainedDependency(0);
  }

  public RetainedDependency createRetainedDependency() {
    return new RetainedDependency(0);
  }

  /**
   * Builds a new RetainedDependency on every call; none is cached.
   */
  @Override
  public Object get() {
    return provideRetainedDependency();
  }

  public ActivityRetainedProvider(int i) {
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, through the int constructor.
     */
    public static final ActivityRetainedProvider INSTANCE = new ActivityRetainedProvider(0);

    public static ActivityRetainedProvider getInstance() {
      return INSTANCE;
    }
  }
}
