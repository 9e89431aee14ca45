/*
 * Registers the feed post view model with Hilt through two modules. The binds module puts the
 * instance into the view-model map in the view model component. The key module adds its class name
 * to the key set in the activity-retained component. Both modules use the same class-name string,
 * so change them together.
 */
package app.feed.injection;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.feed.post.NewFeedPostViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import modules.Binds;
import modules.Module;
import modules.Provides;

import install.InstallIn;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

import originating.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewFeedPostViewModel.class
)
public final class NewFeedPostViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NewFeedPostViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("com.evsara.admin.presentation.ui.feed.post.NewFeedPostViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewFeedPostViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class NewFeedPostViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "com.evsara.admin.presentation.ui.feed.post.NewFeedPostViewModel";
    }
  }
}
