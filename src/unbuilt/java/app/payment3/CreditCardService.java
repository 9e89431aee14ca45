package app.payment3;

import com.evsara.shared.networkservice.api.payment.dto.CreditCardInfoDto;
import com.evsara.shared.networkservice.api.payment.dto.SaveCreditCardRequestDto;

import app.marker.d_2;

import app.result2.NetworkResult;

import ux0.l_2;
import ux0.m_2;

import xq0.g2_2;

/**
 * Each call takes a continuation as its last parameter and returns Object, so a call either hands
 * back its result directly or delivers it later through that continuation.
 */
public interface CreditCardService {
    @m_2
    Object saveCreditCard(
            @l_2 SaveCreditCardRequestDto requestDto,
            @l_2 d_2<? super NetworkResult<CreditCardInfoDto>> continuation);

    /**
     * Takes no request body, so it does not name which cards are removed.
     */
    @m_2
    Object removeCreditCards(@l_2 d_2<? super NetworkResult<g2_2>> continuation);

    @m_2
    Object updateCreditCard(
            @l_2 SaveCreditCardRequestDto requestDto,
            @l_2 d_2<? super NetworkResult<CreditCardInfoDto>> continuation);
}
