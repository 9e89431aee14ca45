/*
 * Declares the reservation endpoints as Kotlin suspend functions seen from Java. Each method takes
 * its request DTO, where it has one, and a Continuation. Each returns Object, which is either the
 * finished value or the coroutine suspension marker. The Continuation is resumed with a
 * NetworkResult typed to that endpoint's response DTO. Calls that change a pending reservation
 * answer with PendingReservationDto: the promo, reward and add-on calls and adding a player.
 * Booking-level calls answer with BookingDetailsDto, and cancel and release carry only Unit.
 */
package api.reservation;

import com.evsara.shared.networkservice.api.reservation.dto.AcceptInviteDto;
import com.evsara.shared.networkservice.api.reservation.dto.AcceptReservationInviteRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.AddPromoCodeRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.AddRewardCodeRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsDto;
import com.evsara.shared.networkservice.api.reservation.dto.BookingDetailsRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.BookingPlayerRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.BookingsDto;
import com.evsara.shared.networkservice.api.reservation.dto.CancelBookingRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.CheckoutRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.GetReservationInviteUrlRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.ReleaseReservationRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.RemovePromoCodeRequestDto;
import com.evsara.shared.networkservice.api.reservation.dto.ReservationInviteUrlDto;
import com.evsara.shared.networkservice.api.reservation.dto.UpdateAddOnProductRequestDto;
import com.evsara.shared.networkservice.api.midazo.dto.PendingReservationDto;

import kotlin.coroutines.Continuation;

import app.result2.NetworkResult;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Reservation related api calls. */
public interface ReservationApi {

    /**
     * Shares its PendingReservationDto result type with addRewardCode, removePromoCode,
     * updateAddOnProduct and addBookingPlayer, so all five yield the same shape of state.
     */
    @Nullable
    Object addPromoCode(@NotNull AddPromoCodeRequestDto body, @NotNull Continuation<? super NetworkResult<PendingReservationDto>> $completion);

    @Nullable
    Object updateAddOnProduct(@NotNull UpdateAddOnProductRequestDto body, @NotNull Continuation<? super NetworkResult<PendingReservationDto>> $completion);

    @Nullable
    Object acceptReservationInvite(@NotNull AcceptReservationInviteRequestDto body, @NotNull Continuation<? super NetworkResult<AcceptInviteDto>> $completion);

    @Nullable
    Object getReservationInviteUrl(@NotNull GetReservationInviteUrlRequestDto body, @NotNull Continuation<? super NetworkResult<ReservationInviteUrlDto>> $completion);

    @Nullable
    Object getBookingDetails(@NotNull BookingDetailsRequestDto body, @NotNull Continuation<? super NetworkResult<BookingDetailsDto>> $completion);

    @Nullable
    Object updateBookingPlayer(@NotNull BookingPlayerRequestDto body, @NotNull Continuation<? super NetworkResult<BookingDetailsDto>> $completion);

    @Nullable
    Object checkout(@NotNull CheckoutRequestDto body, @NotNull Continuation<? super NetworkResult<BookingDetailsDto>> $completion);

    /**
     * The only call without a request body: the Continuation is its sole argument, and the resumed
     * result is typed to BookingsDto.
     */
    @Nullable
    Object getBookings(@NotNull Continuation<? super NetworkResult<BookingsDto>> $completion);

    /**
     * Takes the same BookingPlayerRequestDto as updateBookingPlayer and removeBookingPlayer, but
     * yields PendingReservationDto where those two yield BookingDetailsDto.
     */
    @Nullable
    Object addBookingPlayer(@NotNull BookingPlayerRequestDto body, @NotNull Continuation<? super NetworkResult<PendingReservationDto>> $completion);

    @Nullable
    Object removeBookingPlayer(@NotNull BookingPlayerRequestDto body, @NotNull Continuation<? super NetworkResult<BookingDetailsDto>> $completion);

    /**
     * The payload type is Unit, so there is no response DTO to read; releaseReservation has the
     * same result type.
     */
    @Nullable
    Object cancelBooking(@NotNull CancelBookingRequestDto body, @NotNull Continuation<? super NetworkResult<Unit>> $completion);

    @Nullable
    Object releaseReservation(@NotNull ReleaseReservationRequestDto body, @NotNull Continuation<? super NetworkResult<Unit>> $completion);

    @Nullable
    Object addRewardCode(@NotNull AddRewardCodeRequestDto body, @NotNull Continuation<? super NetworkResult<PendingReservationDto>> $completion);

    @Nullable
    Object removePromoCode(@NotNull RemovePromoCodeRequestDto body, @NotNull Continuation<? super NetworkResult<PendingReservationDto>> $completion);

}
