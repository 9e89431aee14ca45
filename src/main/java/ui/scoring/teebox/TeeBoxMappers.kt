/*
 * Turns round tee boxes into display tee box models, building par, yardage and rating/slope text
 * with a number formatter and string resources.
 */
package ui.scoring.teebox

import app.core.NumberFormatter
import app.round2.TeeBox as RoundTeeBox
import inject.ResourceProvider
import common.DistanceUnit
import localization.ResourceIds

fun List<RoundTeeBox>.mapTeeBoxes(formatUtils: NumberFormatter, resourceProvider: ResourceProvider): List<ui.scoring.teebox.model.TeeBox> {
    return this.map {
        // Keeps the source name and id as they are; the par number gets the localized par label
        // after it, and rating and slope are formatted separately and joined with " / ".
        ui.scoring.teebox.model.TeeBox(
            title = it.name,
            teeBoxId = it.id,
            parText = "${it.par} ${resourceProvider.getString(ResourceIds.DimenIds.parLabel)}",
            distanceText = formatUtils.formatQuantity(it.totalYards, DistanceUnit.YARDS),
            ratingAndSlopeText = "${formatUtils.format2(it.rating, true)} / ${formatUtils.format2(it.slope, true)}"
        )
    }
}
