/*
 * Supplies PlayersProcessorFactory instances by reading a ReservationRepository, a BuddyRepository
 * and a ReservationPlayersProvider from three providers and passing them to the constructor in
 * that order. The metadata records the javax.inject.Singleton scope, but get holds no cache and
 * constructs a new object on every call, so any single-instance behaviour has to come from
 * whatever wraps this factory. Unlike ItemFactory, the reservation repository comes first here.
 */
package app.checkout.factory;

import app.reservation2.ReservationRepository;
import buddy.repository.BuddyRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.players.ReservationPlayersProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentStateFactory implements Factory<PlayersProcessorFactory> {
  public final Provider<ReservationRepository> firstProvider;

  public final Provider<BuddyRepository> secondProvider;

  public final Provider<ReservationPlayersProvider> thirdProvider;

  public PaymentStateFactory(Provider<ReservationRepository> firstProvider,
      Provider<BuddyRepository> secondProvider,
      Provider<ReservationPlayersProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static PaymentStateFactory create(Provider<ReservationRepository> firstProvider,
      Provider<BuddyRepository> secondProvider, Provider<ReservationPlayersProvider> thirdProvider) {
    return new PaymentStateFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static PlayersProcessorFactory newInstance(ReservationRepository first,
      BuddyRepository second, ReservationPlayersProvider third) {
    return new PlayersProcessorFactory(first, second, third);
  }

  @Override
  public PlayersProcessorFactory get() {
    // A second call returns a different object, because newInstance runs the constructor each
    // time.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
