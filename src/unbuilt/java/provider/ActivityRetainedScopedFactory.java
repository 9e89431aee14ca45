/*
 * Hands out ActivityRetainedComponentBuilder objects in three ways: the instance method builder,
 * the FactoryInterface get and the static createBuilder. Each call constructs a fresh builder with
 * argument 0, so no builder is shared between calls. The factory itself is reached through obtain,
 * which returns SingletonHolder's INSTANCE.
 */
package provider;

import injection.FactoryInterface;
import injection.GeneratedAnnotation;
import injection.ProvidesAnnotation;
import injection.QualifierAnnotation;

/**
 * Used to create instances of {@link ActivityRetainedComponentBuilder}s.
 */
@QualifierAnnotation("dagger.hilt.android.scopes.ActivityRetainedScoped")
@ProvidesAnnotation
@GeneratedAnnotation
public final class ActivityRetainedScopedFactory implements FactoryInterface {
  public ActivityRetainedScopedFactory() {
  }

  public static ActivityRetainedScopedFactory obtain() {
    return ActivityRetainedScopedFactory.SingletonHolder.getInstance();
  }

  public ActivityRetainedComponentBuilder builder() {
    return new ActivityRetainedComponentBuilder(0);
  }

  @Override
  public Object get() {
    return new ActivityRetainedComponentBuilder(0);
  }

  public static ActivityRetainedComponentBuilder createBuilder() {
    return new ActivityRetainedComponentBuilder(0);
  }

  public ActivityRetainedScopedFactory(int unused) {
  }

  public static final class SingletonHolder {
    /**
     * Created when SingletonHolder is first initialized, so obtain returns this same object on
     * every call.
     */
    public static final ActivityRetainedScopedFactory INSTANCE = new ActivityRetainedScopedFactory(0);

    public static ActivityRetainedScopedFactory getInstance() {
      return INSTANCE;
    }
  }
}
