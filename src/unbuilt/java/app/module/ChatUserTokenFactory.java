/*
 * Supplies a CacheDataSource of ChatUserTokenDto by calling ApiModule.provideChatUserToken with a
 * TimeFormatter; it is annotated with the javax.inject.Singleton name. The constructor or create
 * stores the module and a TimeFormatter provider, and get then routes through the static proxy.
 */
package app.module;

import com.evsara.shared.networkservice.common.models.dto.chat.ChatUserTokenDto;

import app.cache.datasource.CacheDataSource;
import app.core.TimeFormatter;
import sh0.h_2;
import sh0.p_2;
import sh0.t_2;
import sh0.u_2;

@sh0.e_2
@t_2
@u_2("javax.inject.Singleton")
public final class ChatUserTokenFactory implements h_2<CacheDataSource<ChatUserTokenDto>> {
  public final ApiModule module;

  public final wq0.c_2<TimeFormatter> dateUtilsProvider;

  public ChatUserTokenFactory(ApiModule module, wq0.c_2<TimeFormatter> dateUtilsProvider) {
    this.module = module;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public CacheDataSource<ChatUserTokenDto> get() {
    // The TimeFormatter is fetched from the provider inside get, on every call, rather than
    // captured once in the constructor.
    return proxyProvideChatUserToken(module, dateUtilsProvider.get());
  }

  public static ChatUserTokenFactory create(ApiModule module,
      wq0.c_2<TimeFormatter> dateUtilsProvider) {
    return new ChatUserTokenFactory(module, dateUtilsProvider);
  }

  public static CacheDataSource<ChatUserTokenDto> proxyProvideChatUserToken(ApiModule instance,
      TimeFormatter dateUtils) {
    return p_2.f(instance.provideChatUserToken(dateUtils));
  }
}
