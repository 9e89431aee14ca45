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

import app.marker.d_2;

import app.result2.NetworkResult;

import xq0.g2_2;

import ux0.l_2;
import ux0.m_2;

/** Reservation related api calls. */
public interface ReservationApi {

    @m_2
    Object addPromoCode(@l_2 AddPromoCodeRequestDto body, @l_2 d_2<? super NetworkResult<PendingReservationDto>> $completion);

    @m_2
    Object updateAddOnProduct(@l_2 UpdateAddOnProductRequestDto body, @l_2 d_2<? super NetworkResult<PendingReservationDto>> $completion);

    @m_2
    Object acceptReservationInvite(@l_2 AcceptReservationInviteRequestDto body, @l_2 d_2<? super NetworkResult<AcceptInviteDto>> $completion);

    @m_2
    Object getReservationInviteUrl(@l_2 GetReservationInviteUrlRequestDto body, @l_2 d_2<? super NetworkResult<ReservationInviteUrlDto>> $completion);

    @m_2
    Object getBookingDetails(@l_2 BookingDetailsRequestDto body, @l_2 d_2<? super NetworkResult<BookingDetailsDto>> $completion);

    @m_2
    Object updateBookingPlayer(@l_2 BookingPlayerRequestDto body, @l_2 d_2<? super NetworkResult<BookingDetailsDto>> $completion);

    @m_2
    Object checkout(@l_2 CheckoutRequestDto body, @l_2 d_2<? super NetworkResult<BookingDetailsDto>> $completion);

    @m_2
    Object getBookings(@l_2 d_2<? super NetworkResult<BookingsDto>> $completion);

    @m_2
    Object addBookingPlayer(@l_2 BookingPlayerRequestDto body, @l_2 d_2<? super NetworkResult<PendingReservationDto>> $completion);

    @m_2
    Object removeBookingPlayer(@l_2 BookingPlayerRequestDto body, @l_2 d_2<? super NetworkResult<BookingDetailsDto>> $completion);

    @m_2
    Object cancelBooking(@l_2 CancelBookingRequestDto body, @l_2 d_2<? super NetworkResult<g2_2>> $completion);

    @m_2
    Object releaseReservation(@l_2 ReleaseReservationRequestDto body, @l_2 d_2<? super NetworkResult<g2_2>> $completion);

    @m_2
    Object addRewardCode(@l_2 AddRewardCodeRequestDto body, @l_2 d_2<? super NetworkResult<PendingReservationDto>> $completion);

    @m_2
    Object removePromoCode(@l_2 RemovePromoCodeRequestDto body, @l_2 d_2<? super NetworkResult<PendingReservationDto>> $completion);

}
