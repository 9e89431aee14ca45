/*
 * Maps earn events and the spin config into a loaded yard state. Each non-spin event becomes view
 * data with a formatted amount and optional limit text. The spin description is kept only when
 * some spin event exists.
 */
package earn

import app.core.NumberFormatter
import di.support.InjectableMember
import mapping.Mapper
import providers.ResourceProvider
import resources.ResourceIds
import spin.SpinConfig
import app.yards4.YardEventType
import app.yards.model2.YardEventViewData
import app.yards.model2.YardState
import yards.YardEvent

class EarnYardsViewStateMapper @InjectableMember constructor(
	private val formatUtils: NumberFormatter,
	private val resourceProvider: ResourceProvider,
) :
	Mapper<EarnYardsViewStateMapper.Input, YardState> {

	override fun map(input: Input): YardState {

		// Spin-and-win events are not listed; they only enable the config description below
		val yardsViewData = input.events
			.filter { it.type != YardEventType.SPIN_AND_WIN }
			.map {
				val description = it.description
				val amount = formatUtils.formatAmount(it.amount, true)

				// In24H and PerDay both render the same eventLimit string with the limit value,
				// and any other limit kind gives no text.
				val limitText = when (val limit = it.limit) {
					is YardEvent.Limit.In24H -> resourceProvider.getString(ResourceIds.Strings.eventLimit, limit.value)
					is YardEvent.Limit.PerDay -> resourceProvider.getString(ResourceIds.Strings.eventLimit, limit.value)
					else -> null
				}

				YardEventViewData(
					type = it.type,
					title = it.name,
					description = description,
					amount = amount,
					limit = limitText,
					completed = it.completed,
				)
			}

		// For example, if no event has type SPIN_AND_WIN, the description is null even when the
		// config supplies one.
		val spinAndWinDescription = input.spinAndWinConfig.description.takeIf {
			input.events.any { it.type == YardEventType.SPIN_AND_WIN }
		}

		return YardState.Loaded(yardsViewData, spinAndWinDescription)
	}


	data class Input(
		val events: List<YardEvent>,
		val spinAndWinConfig: SpinConfig,
	)
}
