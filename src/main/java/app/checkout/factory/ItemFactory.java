/*
 * Builds PendingBookingPlayersProcessor objects for Dagger from three stored providers: one for a
 * BuddyRepository, one for a ReservationRepository and one for a ReservationPlayersProvider.
 * create wraps the providers in a factory, get resolves them, and newInstance runs the
 * constructor, so a caller that already holds the dependencies can skip the providers. The scope
 * metadata names no scope and get keeps nothing between calls, so every get yields a new
 * processor.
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
public final class ItemFactory implements Factory<PendingBookingPlayersProcessor> {
  public final Provider<BuddyRepository> firstProvider;

  public final Provider<ReservationRepository> secondProvider;

  public final Provider<ReservationPlayersProvider> thirdProvider;

  public ItemFactory(Provider<BuddyRepository> firstProvider,
      Provider<ReservationRepository> secondProvider,
      Provider<ReservationPlayersProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ItemFactory create(Provider<BuddyRepository> firstProvider,
      Provider<ReservationRepository> secondProvider,
      Provider<ReservationPlayersProvider> thirdProvider) {
    return new ItemFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static PendingBookingPlayersProcessor newInstance(BuddyRepository buddyRepository,
      ReservationRepository reservationRepository,
      ReservationPlayersProvider reservationPlayersProvider) {
    return new PendingBookingPlayersProcessor(buddyRepository, reservationRepository,
        reservationPlayersProvider);
  }

  @Override
  public PendingBookingPlayersProcessor get() {
    // Java evaluates arguments left to right, so if firstProvider throws, the other two providers
    // are never asked for a value.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
