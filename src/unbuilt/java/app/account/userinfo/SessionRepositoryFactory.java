/*
 * Builds UserInfoResource objects for Dagger. The constructor or create only stores three
 * providers. Each get call pulls a value from each provider and passes them to newInstance, which
 * calls the UserInfoResource constructor with the account service, then the customer DAO, then the
 * serializer.
 */
package app.account.userinfo;

import app.core.SerializerUtils;

import javax.inject.Provider;

import user.CustomerDao;

import auth.AuthService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SessionRepositoryFactory implements Factory<UserInfoResource> {
  public final Provider<AuthService> accountServiceProvider;

  public final Provider<CustomerDao> userInfoDaoProvider;

  public final Provider<SerializerUtils> serializerUtilsProvider;

  public SessionRepositoryFactory(Provider<AuthService> accountServiceProvider,
      Provider<CustomerDao> userInfoDaoProvider,
      Provider<SerializerUtils> serializerUtilsProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.userInfoDaoProvider = userInfoDaoProvider;
    this.serializerUtilsProvider = serializerUtilsProvider;
  }

  public static SessionRepositoryFactory create(Provider<AuthService> accountServiceProvider,
      Provider<CustomerDao> userInfoDaoProvider,
      Provider<SerializerUtils> serializerUtilsProvider) {
    return new SessionRepositoryFactory(accountServiceProvider, userInfoDaoProvider, serializerUtilsProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; its argument order must match the
   * UserInfoResource constructor.
   */
  public static UserInfoResource newInstance(AuthService accountService, CustomerDao userInfoDao,
      SerializerUtils serializerUtils) {
    return new UserInfoResource(accountService, userInfoDao, serializerUtils);
  }

  @Override
  public UserInfoResource get() {
    // Nothing is cached here, so every get builds a new UserInfoResource; whether the dependencies
    // themselves are shared depends on the providers passed in.
    return newInstance(accountServiceProvider.get(), userInfoDaoProvider.get(), serializerUtilsProvider.get());
  }
}
