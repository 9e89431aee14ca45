/*
 * Produces CompletedBookingPlayersProcessor objects, which need an int besides the
 * BuddyRepository, ReservationRepository and ReservationPlayersProvider that ItemFactory uses. The
 * int arrives boxed through a Provider<Integer> and is unboxed in get before newInstance passes
 * all four values to the constructor. The scope metadata names no scope, and a new processor is
 * built on every get.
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
@ScopeMetadata
public final class SizedItemFactory implements Factory<CompletedBookingPlayersProcessor> {
  /**
   * get unboxes this value with intValue, so a provider returning null makes get throw
   * NullPointerException, and because it is evaluated first, no other provider is queried in that
   * case.
   */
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

  /**
   * Takes the int as a primitive, so a caller with a plain int avoids boxing; the value is passed
   * unchanged, for example 42 reaches the constructor as 42.
   */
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
