/*
 * Supplies the Compose preview tooling with three sample states of the spots screen, which the
 * tooling renders one preview each, in sequence order. The first is a content state with one hole
 * and six markers. The second keeps the same title, navigation data and course but has no markers.
 * The third is the empty state's default.
 */
package valbemex;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import golf.model.HoleNavigationViewData;
import golf.model.MapMarker;
import golf.model.NameState;
import golf.model.SpotsScreenState;
import locationtypes.LocationType;

@StabilityInferred(parameters = 1)
public final class SetGreensPreviewProvider implements PreviewParameterProvider<SpotsScreenState> {

  public static final int VERSION = 0;

  @Override
  @NotNull
  public Sequence<SpotsScreenState> getValues() {
    // The two Content states differ only in their marker list and trailing flag: true with
    // markers, false with the empty list. Each marker's NameState matches its coordinates: Named
    // when they are set and NotSet when they are not. The Photo marker takes no leading int,
    // unlike the other five, which take 0 to 4.
    return SequencesKt.sequenceOf(
      new SpotsScreenState.Content(
        "Set Greens",
        new HoleNavigationViewData(
          false,
          true,
          1,
          4,
          CollectionsKt.listOf(new HoleNavigationViewData.Hole(
            1,
            1,
            true,
            false,
            false)
          )
        ),
        "Red Course",
        CollectionsKt.listOf(new MapMarker[]{
          new MapMarker.Pin(
            0,
            "Pin",
            new NameState.Named("Coordinates Set TODAY"),
            true
          ),
          new MapMarker.Green(
            1,
            "Back Green",
            new NameState.NotSet("No Coordinates"),
            LocationType.GREEN_BACK
          ),
          new MapMarker.Green(
            2,
            "Center Green",
            new NameState.Named("Coordinates Set"),
            LocationType.GREEN_CENTER
          ),
          new MapMarker.Green(
            3,
            "Front Green",
            new NameState.NotSet("No Coordinates"),
            LocationType.GREEN_FRONT
          ),
          new MapMarker.Spot(
            4,
            "Other",
            new NameState.NotSet("No Coordinates")
          ),
          new MapMarker.Photo(
            "Hole Photos",
            new NameState.Named("Photo Set"),
            ""
          ),
        }),
        true
      ),
      new SpotsScreenState.Content(
        "Set Greens",
        new HoleNavigationViewData(
          false,
          true,
          1,
          4,
          CollectionsKt.listOf(new HoleNavigationViewData.Hole(
            1,
            1,
            true,
            false,
            false)
          )
        ),
        "Red Course",
        CollectionsKt.emptyList(),
        false
      ),
      SpotsScreenState.Empty.Companion.getDefault()
    );
  }
}
