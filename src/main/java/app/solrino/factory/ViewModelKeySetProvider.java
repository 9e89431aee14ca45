/*
 * Supplies the view-model class name that Hilt's key set expects, as a Dagger Factory. create
 * hands out one shared instance, while get, getKeySet and provideKeySet all return the same
 * literal string.
 */
package app.solrino.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<String> {
  public ViewModelKeySetProvider() {
  }

  public static ViewModelKeySetProvider create() {
    return SINGLE_INSTANCE_HOLDER.INSTANCE;
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides("com.evsara.admin.presentation.ui.gps.selectdrivingrange.SelectSolriNoViewModel");
  }

  public String getKeySet() {
    return provideKeySet();
  }

  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * Holder class that the JVM loads on first access to INSTANCE, so the shared factory is built
   * lazily and only once.
   */
  public static final class SINGLE_INSTANCE_HOLDER {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
