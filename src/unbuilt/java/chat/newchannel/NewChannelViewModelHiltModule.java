/*
 * Binds the new-channel view model into the view-model map inside the view model component, and
 * adds its name to the key set inside the activity-retained component.
 */
package chat.newchannel;

import androidx.lifecycle.ViewModel;

import com.evsara.admin.presentation.ui.chat.newchannel.NewChannelViewModel;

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

/**
 * Hilt modules for 'NewChannelViewModel': the view model binding and its key.
 */
@OriginatingElement(
    topLevelClass = NewChannelViewModel.class
)
public final class NewChannelViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NewChannelViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("com.evsara.admin.presentation.ui.chat.newchannel.NewChannelViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NewChannelViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class NewChannelViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Must stay equal to the @StringKey above, or the key-set entry and the map entry no longer
      // name the same view model.
      return "com.evsara.admin.presentation.ui.chat.newchannel.NewChannelViewModel";
    }
  }
}
