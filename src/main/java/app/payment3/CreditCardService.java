/*
 * Declares calls that save, remove and update a stored credit card, each delivering a
 * NetworkResult through a coroutine continuation instead of returning the value directly.
 */
package app.payment3;

import com.evsara.shared.networkservice.api.payment.dto.CreditCardInfoDto;
import com.evsara.shared.networkservice.api.payment.dto.SaveCreditCardRequestDto;

import kotlin.coroutines.Continuation;

import app.result2.NetworkResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface CreditCardService {
    /**
     * Returns either the finished value or the coroutine suspension marker; in the second case the
     * NetworkResult arrives later through the continuation.
     */
    @Nullable
    Object saveCreditCard(
            @NotNull SaveCreditCardRequestDto requestDto,
            @NotNull Continuation<? super NetworkResult<CreditCardInfoDto>> continuation);

    /**
     * Takes no request, so no particular card is selected; success carries only Unit.
     */
    @Nullable
    Object removeCreditCards(@NotNull Continuation<? super NetworkResult<Unit>> continuation);

    @Nullable
    Object updateCreditCard(
            @NotNull SaveCreditCardRequestDto requestDto,
            @NotNull Continuation<? super NetworkResult<CreditCardInfoDto>> continuation);
}
