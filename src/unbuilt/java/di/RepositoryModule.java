/*
 * Hilt module, installed in the application-wide singleton component, that maps the
 * WalletRepository interface to WalletRepositoryImpl.
 */
package di;

import androidx.compose.runtime.internal.StabilityInferred;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import javax.inject.Singleton;
import org.jetbrains.annotations.NotNull;
import repository.WalletRepository;
import wallet.WalletRepositoryImpl;

/**
 * Hilt module binding the wallet repository implementation to its interface.
 */
@Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public abstract class RepositoryModule {

  // Compose stability marker.
  public static final int STABILITY = 0;

  /**
   * Never called; Dagger reads the signature, so any request for WalletRepository receives the one
   * shared WalletRepositoryImpl in the singleton component.
   */
  @Binds
  @Singleton
  @NotNull
  public abstract WalletRepository bindWalletRepository(@NotNull WalletRepositoryImpl repository);
}
