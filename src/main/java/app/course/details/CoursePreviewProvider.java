/*
 * Supplies fixed CourseItem samples to Compose preview tooling, which renders one preview of a
 * composable marked with this provider for every value in the returned sequence. Both Data samples
 * carry the same weather and facility fields and differ only in the course-info list, which is
 * empty in the first and has two entries in the second. This lets the previews show both list
 * cases beside the CourseItem.Empty singleton.
 */
package app.course.details;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import courseinfo.CourseInfoViewData;

import app.contact.CourseItem;
import app.contact.FacilityDetailsViewData;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import com.evsara.admin.R;

import app.weather.WeatherViewData;

@StabilityInferred(parameters = 1)
public final class CoursePreviewProvider implements PreviewParameterProvider<CourseItem> {
    @NotNull
    @Override
    public Sequence<CourseItem> getValues() {
        // sequenceOf yields exactly these three elements in this order, and each call builds new
        // objects. A further case only needs another argument here for the tooling to produce
        // another preview.
        return SequencesKt.sequenceOf(
                new CourseItem.Data(
                        new WeatherViewData(R.drawable.weather_partly_cloudy, "Partly Cloudy", "Wind: SW 3.0 mph", "High/Low: 88/58F"),
                        new FacilityDetailsViewData("Maple Ridge", "Maple Ridge Links, 100 Fairway Ln, Springfield, ST 00000", 0.0, 0.0, "555-0100", "info@mapleridge.example",
                                CollectionsKt.emptyList(), "", CollectionsKt.listOf("", "", "")),
                        false
                ),
                new CourseItem.Data(
                        new WeatherViewData(R.drawable.weather_partly_cloudy, "Partly Cloudy", "Wind: SW 3.0 mph", "High/Low: 88/58F"),
                        new FacilityDetailsViewData("Maple Ridge", "Maple Ridge Links, 100 Fairway Ln, Springfield, ST 00000", 0.0, 0.0, "555-0100", "info@mapleridge.example",
                                CollectionsKt.listOf(
                                        new CourseInfoViewData("Blue 9", "69 Par", "2125 Yards", "73.4 / 115"),
                                        new CourseInfoViewData("Black 9", "71 Par", "6931 Yards", "74.1 / 135")
                                ),
                                "", CollectionsKt.listOf("", "", "")),
                        false
                ),
                CourseItem.Empty.INSTANCE
        );
    }
}
