/*
 * Supplies ChatMainViewModel's fully qualified class name as a key-set entry. get(), getKey() and
 * the static keyString() all return that same string. create() hands out one shared instance, held
 * in a nested holder class and built when the holder is first used.
 */
package app.chat.di;

import di.internal.DaggerProviders;
import di.internal.FactoryInterface;
import di.internal.GeneratedAnnotation;
import di.internal.ProvidesAnnotation;
import di.internal.QualifierAnnotation;

@GeneratedAnnotation
@ProvidesAnnotation("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@QualifierAnnotation
public final class ChatMainKeySetFactory implements FactoryInterface {
  public static final class ChatMainKeySetHolder {
    public static final ChatMainKeySetFactory INSTANCE = new ChatMainKeySetFactory();
  }

  public String getKey() {
    return keyString();
  }

  @Override
  public Object get() {
    return keyString();
  }

  public static ChatMainKeySetFactory create() {
    return ChatMainKeySetHolder.INSTANCE;
  }

  public static String keyString() {
    return DaggerProviders.checkNotNull("com.evsara.admin.presentation.ui.chat.main.ChatMainViewModel");
  }
}
