/*
 * Hilt wiring for FeedCommentsViewModel through two nested modules. ViewModelBindingModule,
 * installed in ViewModelComponent, binds the view model into the HiltViewModelMap under its fully
 * qualified class name. ViewModelKeyProvider, installed in ActivityRetainedComponent, adds that
 * same name to the key set. The map key, the key-set entry and the literal in
 * FeedCommentsViewModelKeySet are identical strings, and changing one without the others breaks
 * the match.
 */
package feed.comments.ui;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.feed.comments.FeedCommentsViewModel;

import dagger.Module;
import dagger.Binds;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = FeedCommentsViewModel.class
)
public final class FeedCommentsViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    public ViewModelBindingModule() {
    }

    /**
     * Abstract with no body: Dagger produces the binding and exposes the view model as ViewModel
     * under the given string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.evsara.admin.presentation.ui.feed.comments.FeedCommentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FeedCommentsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyProvider {
    public ViewModelKeyProvider() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay identical to the StringKey above.
      return "com.evsara.admin.presentation.ui.feed.comments.FeedCommentsViewModel";
    }
  }
}
