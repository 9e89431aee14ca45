/*
 * Maps the spin-and-win remote config DTO to a SpinConfig, turning each value into a slot.
 */
package app.dramerex.mapping

import com.evsara.shared.repository.config.dto.SpinAndWinConfigDto
import spinconfig.SpinConfig
import spinconfig.SpinConfig.SpinSlot

fun SpinAndWinConfigDto.Value.toSlice(): SpinSlot? {
	val amount = amount ?: 0.0
	// Values whose type key matches no SpinSlot.Type yield null and are dropped by mapNotNull.
	val type = SpinSlot.Type.entries.firstOrNull { it.key == type } ?: return null
	// A missing weight becomes Int.MAX_VALUE, not zero.
	val weight = weight ?: Int.MAX_VALUE

	return SpinSlot(amount = amount, type = type, weight = weight)
}

fun SpinAndWinConfigDto.toConfig(): SpinConfig {
	val description = description ?: ""
	val sliceList = values?.mapNotNull { it.toSlice() } ?: emptyList()

	return SpinConfig(
		prizeDescription = description,
		prizeList = sliceList,
	)
}
