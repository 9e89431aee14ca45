/*
 * Two abstract methods pair VersionPreferences with VersionUpdateManagerImpl and BookingRoute with
 * BookingRouteParams. The class has no fields or bodies, only signatures carrying the same
 * annotation set as DtoBindingModule.
 */
package app.network.providers;

import resource.BookingRoute;
import resource.BookingRouteParams;
import app.update.VersionPreferences;
import app.update.VersionUpdateManagerImpl;

import mg0.a_2;
import mg0.h_2;

import og0.e_2;

import ux0.l_2;

import di.support.f_2;

@h_2
@e_2(eh0.a_2.class)
public abstract class ReservationBindingModule {
  @a_2
  @f_2
  @l_2
  abstract public VersionPreferences bindReservation(
      @l_2 VersionUpdateManagerImpl implementation);

  @a_2
  @f_2
  @l_2
  abstract public BookingRoute bindBookingRoute(@l_2 BookingRouteParams request);
}
