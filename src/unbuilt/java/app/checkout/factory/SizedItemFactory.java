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
@QualifierAnnotation
public final class SizedItemFactory implements FactoryInterface<CompletedBookingPlayersProcessor> {
  public final Provider<Integer> firstProvider;

  public final Provider<BuddyRepository> secondProvider;

  public final Provider<ReservationRepository> thirdProvider;

  public final Provider<ReservationPlayersProvider> fourthProvider;

  public SizedItemFactory(Provider<Integer> firstProvider, Provider<BuddyRepository> secondProvider,
      Provider<ReservationRepository> thirdProvider,
      Provider<ReservationPlayersProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static SizedItemFactory create(Provider<Integer> firstProvider,
      Provider<BuddyRepository> secondProvider, Provider<ReservationRepository> thirdProvider,
      Provider<ReservationPlayersProvider> fourthProvider) {
    return new SizedItemFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static CompletedBookingPlayersProcessor newInstance(int bookingId,
      BuddyRepository buddyRepository, ReservationRepository reservationRepository,
      ReservationPlayersProvider reservationPlayersProvider) {
    return new CompletedBookingPlayersProcessor(bookingId, buddyRepository, reservationRepository,
        reservationPlayersProvider);
  }

  @Override
  public CompletedBookingPlayersProcessor get() {
    return newInstance(firstProvider.get().intValue(), secondProvider.get(), thirdProvider.get(),
        fourthProvider.get());
  }
}
