/*
 * Builds the screen for starting a round of scoring. A tinted icon, a title and a subtitle sit at
 * the top. Below them, the screen shows either shimmer placeholders or the mode dropdown, the tee
 * box row and the start button, chosen by the ViewState variant. StartScoringScreen keeps no state
 * of its own: it passes the viewState fields and the three callbacks down to ViewStateDataLayout,
 * which hands them on unchanged to PlayingModesLayout, TeeBoxesLayout and TextButton. A new
 * selection only appears once the caller supplies an updated viewState.
 */
package scoring.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import app.scoring.summary.TeeBoxesLayout
import app.texts.AutosizeText
import common.ui.buttons.TextButton
import app.ui.dropdown.UnderlinedDropDown
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import dropdown.DropDownItem
import resources.MR
import teebox.TeeBox
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import theme.sizes
import ui.styles2.spacing
import ui.indicators.shimmer
import viewstate.ViewState

// Shimmer placeholders shown while the view state is loading.
@Composable
private fun LoadingLayout() {
    // The placeholder widths are fractions of the available width (0.8, 0.5 and 0.6), so the bars
    // read as lines of different lengths instead of one repeated block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.spacing.large)
    ){
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(20.dp)
                .padding(horizontal = MaterialTheme.spacing.small)
                .shimmer()
        )
        // The small gap here and the large gap below follow the loaded layout, which puts a large
        // spacer between the mode picker and the tee boxes.
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(30.dp)
                .padding(horizontal = MaterialTheme.spacing.small)
                .shimmer()
        )
        Spacer(Modifier.height(MaterialTheme.spacing.large))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(20.dp)
                .padding(horizontal = MaterialTheme.spacing.small)
                .shimmer()
        )
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // The placeholder row scrolls horizontally, so three cards of cardWidth can be wider than
        // the screen without being squeezed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = MaterialTheme.spacing.small)
        ) {
            // Each card is followed by a spacer, including the last one, so the row ends with a
            // trailing small gap.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .width(MaterialTheme.sizes.cardWidth)
                        .height(MaterialTheme.sizes.cardHeight)
                        .shimmer()
                )
                Spacer(Modifier.width(MaterialTheme.spacing.small))
            }
        }
    }
}

/**
 * Shows a label above a dropdown that takes 75% of the width. The chosen DropDownItem goes
 * straight to onModeSelected, and nothing here changes selectedIndex, so the shown selection stays
 * the same until the caller passes a new index.
 */
@Composable
private fun PlayingModesLayout(
    modes: List<DropDownItem>,
    selectedIndex: Int,
    onModeSelected: (DropDownItem) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.small)
    ) {
        AutosizeText(
            text = stringResource(MR.strings.playing_mode_title),
            color = MaterialTheme.appColors.textPrimary,
            textStyle = MaterialTheme.appTypography.label
        )
        UnderlinedDropDown(
            modifier = Modifier
                .fillMaxWidth(0.75f),
            items = modes,
            selectedIndex = selectedIndex,
            onItemSelected = onModeSelected
        )
    }
}

/**
 * Lays out the loaded content top to bottom: the mode picker, a large gap, the tee boxes, a large
 * gap and the start button. The button gets two separate inputs: enabled comes from the caller,
 * while isLoading is read from the loaded state.
 */
@Composable
private fun ViewStateDataLayout(
    viewState: ViewState.Loaded,
    enabled: Boolean,
    onTeeBoxSelected: (TeeBox) -> Unit,
    onModeSelected: (DropDownItem) -> Unit,
    onStartClick: () -> Unit
) {
    Column {
        PlayingModesLayout(
            modes = viewState.modes,
            selectedIndex = viewState.selectedMode,
            onModeSelected = onModeSelected
        )

        Spacer(Modifier.height(MaterialTheme.spacing.large))

        // The tee box list and its selected index come straight from the loaded state, and a tap
        // is reported through onTeeBoxSelected without changing anything locally.
        TeeBoxesLayout(
            teeBoxes = viewState.teeBoxes,
            selectedIndex = viewState.selectedTeeBox,
            onTeeBoxSelected = onTeeBoxSelected
        )

        Spacer(Modifier.height(MaterialTheme.spacing.large))

        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.small),
            onClick = onStartClick,
            text = stringResource(MR.strings.start_scoring_button),
            color = MaterialTheme.buttonColors.primary,
            enabled = enabled,
            isLoading = viewState.isLoading
        )
    }
}

@Composable
fun StartScoringScreen(
    viewState: ViewState,
    enabled: Boolean,
    onTeeBoxSelected: (TeeBox) -> Unit,
    onModeSelected: (DropDownItem) -> Unit,
    onStartClick: () -> Unit
) {
    // fillMaxSize is applied before verticalScroll, so the scroll container takes the screen's
    // size while its content can be taller and scroll inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = MaterialTheme.spacing.small),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services skip this decorative icon. The
            // tint uses textPrimary, so the icon takes the same color as the title.
            Image(
                painter = painterResource(MR.images.start_scoring_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(58.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary)
            )

            Spacer(Modifier.height(MaterialTheme.spacing.medium))

            AutosizeText(
                text = stringResource(MR.strings.start_scoring_title),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.small),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                textStyle = MaterialTheme.appTypography.title
            )

            Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))

            // The subtitle uses textSecondary and the body style, which sets it apart from the
            // title above it.
            Text(
                text = stringResource(MR.strings.start_scoring_subtitle),
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.spacing.small),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
        }

        Spacer(Modifier.height(MaterialTheme.spacing.small))

        Column {
            Spacer(Modifier.weight(1f))
            // The Loaded branch smart-casts viewState, so it can be passed as ViewState.Loaded.
            // Loading is matched as a single object and shows the shimmer layout.
            when (viewState) {
                is ViewState.Loaded -> ViewStateDataLayout(
                    viewState = viewState,
                    enabled = enabled,
                    onTeeBoxSelected = onTeeBoxSelected,
                    onModeSelected = onModeSelected,
                    onStartClick = onStartClick
                )
                ViewState.Loading -> LoadingLayout()
            }
        }
    }
}

/**
 * The preview is drawn once for each value from StartScoringViewStateProvider. It has the button
 * disabled and callbacks that do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun StartScoringPreview(
    @PreviewParameter(StartScoringViewStateProvider::class) viewState: ViewState
) {
    StartScoringScreen(
        viewState = viewState,
        enabled = false,
        onTeeBoxSelected = {},
        onModeSelected = {},
        onStartClick = {}
    )
}
