/*
 * Maps payment option DTOs to stored entities, with -1 or empty strings for missing fields, and
 * maps entities back to domain options.
 */
package app.brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionDto
import brasavio.PaymentOption
import repository.brasavio.entities.BrasaVioOptionEntity

fun BrasaVioOptionDto.toOption(facilityId: Int = -1) = BrasaVioOptionEntity(
    button = button ?: -1,
    facilityId = facilityId,
    name = name ?: "",
    description = description ?: "",
    pageDescription = pageDescription ?: ""
)

fun BrasaVioOptionEntity.toDomainOption(): PaymentOption? {
    // A button with no matching PaymentOption.Type yields null, so callers must handle it.
    val type = PaymentOption.Type.fromButton(button) ?: return null
    return PaymentOption(type, pageDescription)
}
