package payment.mappers

import app.payment.PaymentSource
import app.payment.mapper.toPaymentSourceFromDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto

/**
 * The payment source of a DTO for callers that map through an object; the mapping itself is
 * toPaymentSourceFromDto.
 */
object PaymentSourceMapper {
    /**
     * Returns whatever toPaymentSourceFromDto gives, null included.
     */
    fun map(dto: PaymentSourceDto): PaymentSource? = dto.toPaymentSourceFromDto()
}
