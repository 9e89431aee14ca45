/*
 * Supplies the view model's fully qualified class name as a string key. create returns one shared
 * instance. get, getKey and keyName all yield the same constant, passed through
 * DaggerProviders.checkNotNull.
 */
package valbemex;

import factories.DaggerProviders;
import factories.FactoryInterface;
import factories.GeneratedAnnotation;
import factories.ProvidesAnnotation;
import factories.QualifierAnnotation;

@QualifierAnnotation
@GeneratedAnnotation("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ProvidesAnnotation
public final class SetGreensLocationsViewModelKeySetProvider implements FactoryInterface {
  public static final class InstanceHolder {
    /**
     * The JVM initializes this field lazily and thread-safely when InstanceHolder is first used,
     * so every create call returns this same object.
     */
    public static final SetGreensLocationsViewModelKeySetProvider INSTANCE = new SetGreensLocationsViewModelKeySetProvider(0);

    public static SetGreensLocationsViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }

  public SetGreensLocationsViewModelKeySetProvider() {
  }

  // Used by the instance holder.
  public SetGreensLocationsViewModelKeySetProvider(int i) {
  }

  @Override
  public Object get() {
    return getKey();
  }

  public String getKey() {
    return keyName();
  }

  public static SetGreensLocationsViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String keyName() {
    // This literal equals the one that SetGreensLocationsViewModelModule uses for both its key-set
    // entry and its map key.
    return DaggerProviders.checkNotNull("com.evsara.admin.presentation.ui.gps.greens.SetGreensLocationsViewModel");
  }
}
