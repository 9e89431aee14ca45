package app.checkout.factory;

import app.reservation2.ReservationRepository;
import buddy.repository.BuddyRepository;
import di.support.Provider;
import injection.FactoryInterface;
import injection.GeneratedAnnotation;
import injection.ProvidesAnnotation;
import injection.QualifierAnnotation;
import players.ReservationPlayersProvider;

@GeneratedAnnotation
@ProvidesAnnotation
@QualifierAnnotation("javax.inject.Singleton")
public final class PaymentStateFactory implements FactoryInterface<PlayersProcessorFactory> {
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
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
