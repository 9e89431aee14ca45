/*
 * Supplies YardsManualCodeViewModel's fully qualified name as a string key. create always returns
 * one shared instance. get, getKey and keyName all return the same constant, passed through
 * DaggerProviders.checkNotNull.
 */
package zennoren;

import factories.DaggerProviders;
import factories.FactoryInterface;
import factories.GeneratedAnnotation;
import factories.ProvidesAnnotation;
import factories.QualifierAnnotation;

@QualifierAnnotation
@GeneratedAnnotation("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ProvidesAnnotation
public final class YardsManualCodeViewModelKeySetProvider implements FactoryInterface {
  public static final class InstanceHolder {
    /**
     * Created lazily and thread-safely when InstanceHolder is first loaded, so every create call
     * returns this object.
     */
    public static final YardsManualCodeViewModelKeySetProvider INSTANCE = new YardsManualCodeViewModelKeySetProvider(0);

    public static YardsManualCodeViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }

  public YardsManualCodeViewModelKeySetProvider() {
  }

  // Used by the instance holder.
  public YardsManualCodeViewModelKeySetProvider(int i) {
  }

  @Override
  public Object get() {
    return getKey();
  }

  public String getKey() {
    return keyName();
  }

  public static YardsManualCodeViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String keyName() {
    // Equals the literal that YardsManualCodeViewModelModule uses for its key-set entry and its
    // map key.
    return DaggerProviders.checkNotNull("com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel");
  }
}
