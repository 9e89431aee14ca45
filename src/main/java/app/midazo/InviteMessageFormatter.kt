/*
 * Builds a shareable invite text from localized templates. It first formats the zoned date-time
 * and a pluralized player count, then picks a template by group size.
 */
package app.midazo

import app.core.TimeFormatter
import localization.ResourceIds
import inject.ResourceProvider
import di.support.InjectableMember

class InviteMessageFormatter @InjectableMember constructor(
    private val resourceProvider: ResourceProvider,
    private val dateUtils: TimeFormatter
) {
    fun buildInviteText(
        time: Long,
        courseName: String,
        timezone: String,
        playerCount: Int,
        address: String,
        yardsRewardAmount: String,
        inviteLink: String
    ): String {
        // Shadows the epoch parameter, so from here on time is the formatted text: abbreviated
        // month, day, year and 12-hour clock.
        val time = dateUtils.formatZonedDateTime(
            time,
            timezone,
            "MMM dd, yyyy h:mm a")

        val playersText = resourceProvider.getQuantityString(
            ResourceIds.PluralIds.players,
            playerCount,
            playerCount)

        // Only the multi-player template receives the invite link. A single-player invite passes
        // five arguments and no link.
        return if (playerCount > 1) {
            resourceProvider.getFormattedString(
                ResourceIds.DimenIds.multipleInviteMessage,
                courseName, time, playersText, address, yardsRewardAmount, inviteLink
            )
        } else {
            resourceProvider.getFormattedString(
                ResourceIds.DimenIds.singleInviteMessage,
                courseName, time, playersText, address, yardsRewardAmount
            )
        }
    }
}
