/*
 * Renders the marketing-links admin screen and carries out the side effects its view model
 * requests. MarketingLinksScreen collects three state flows from the view model. It passes the UI
 * state and the view model's callbacks into the stateless MarketingLinksLayout, which shows
 * content, an empty card or a spinner. One-shot events such as copy, open-URL and error dialogs
 * are handled during composition and then acknowledged back to the view model. Every visible state
 * is drawn inside the same rounded card built by ContainerLayout.
 */
package app.marketing.links

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import links.MarketingLinksEvent
import links.MarketingLinksUiState as MarketingLinksState
import app.transition.copyToClipboard
import app.transition.openUrl
import androidx.compose.ui.tooling.preview.Preview

import com.evsara.admin.R
import com.evsara.admin.presentation.ui.marketing.links.MarketingLinksViewModel
import app.viewmodel.hiltViewModel
import dropdown.DropDownItem as SimpleDropdownItem

import common.ui.buttons.AppButton
import ui.colors.CopiedBackground
import ui.colors.CopiedContent
import ui.colors.LinkColor
import alerts.WarningAlert
import ui.styles2.appDimens
import app.ui.dropdown.DropDownBox
import dialog.DialogState
import app.transition.appClickable
import app.fullscreen.ScrollableToolbarScreen
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.spacing
import app.texts.AppText

@Composable
fun MarketingLinksScreen(
    model: MarketingLinksViewModel = hiltViewModel(),
) {
    // collectAsState is called here with no initial value, which only compiles for StateFlow, so
    // each flow always has a current value to render.
    val item by model.uiState.collectAsState()
    val event by model.events.collectAsState()
    val generalEvent by model.uiEvents.collectAsState()
    val context = LocalContext.current
    MarketingLinksLayout(
        item = item,
        onItemSelect = model::onItemSelectionChange,
        onLinkClick = model::onLinkClick,
        onCopyClick = model::onCopyClick,
    )
    // The delegated event is copied into a local so the when branches can smart-cast it and read
    // url.
    when (val ev = event) {
        is MarketingLinksEvent.Copy -> {
            // Side effects run directly in composition, so the acknowledge call follows right
            // after. While the event stays a Copy or OpenUrl value, every recomposition would
            // repeat the clipboard write or URL launch.
            context.copyToClipboard(ev.url)
            model.acknowledgeEvent()
        }

        is MarketingLinksEvent.OpenUrl -> {
            context.openUrl(ev.url)
            model.acknowledgeEvent()
        }

        else -> Unit
    }
    // The alert stays composed for as long as generalEvent is an ErrorDialog. Dismissing it only
    // reports back through acknowledgeGeneralEvent, and the next state decides whether it
    // disappears.
    when (val ev = generalEvent) {
        is DialogState.ErrorDialog -> WarningAlert(
            ui = ev.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )

        else -> Unit
    }
}

/**
 * Stateless so it can be previewed: it receives the state and three callbacks and picks a body by
 * the state's subtype. The top padding adds medium spacing to the toolbar inset, and the bottom
 * padding keeps the inset as is.
 */
@Composable
private fun MarketingLinksLayout(
    item: MarketingLinksState,
    onItemSelect: (SimpleDropdownItem) -> Unit,
    onLinkClick: () -> Unit,
    onCopyClick: () -> Unit,
) = ScrollableToolbarScreen(
    title = stringResource(R.string.MarketingLinks_Title),
    content = { innerPadding: PaddingValues ->
        // Extra spacing below the toolbar on top of the screen's own insets
        val moreTopPadding = innerPadding.calculateTopPadding() + MaterialTheme.spacing.medium
        val updatedPadding = PaddingValues(
            start = MaterialTheme.spacing.medium,
            top = moreTopPadding,
            end = MaterialTheme.spacing.medium,
            bottom = innerPadding.calculateBottomPadding(),
        )

        when (item) {
            is MarketingLinksState.Content -> {
                // Only the Content state carries the items, selected index, url and copied flag
                // that the data form needs.
                DataLayout(
                    padding = updatedPadding,
                    item = item,
                    onItemSelect = onItemSelect,
                    onLinkClick = onLinkClick,
                    onCopyClick = onCopyClick,
                )
            }

            is MarketingLinksState.Empty -> {
                // The empty state reuses the card container so it sits where the form would be.
                ContainerLayout(updatedPadding) {
                    NoDataView(
                        icon = R.drawable.ic_no_data_state,
                        title = stringResource(R.string.MarketingLinks_NoDataTitle),
                        description = stringResource(R.string.MarketingLinks_NoDataMsg),
                    )
                }
            }

            // Loading is matched by equality rather than an is-check, so it is a single instance.
            // Any state other than these three leaves the content area blank.
            MarketingLinksState.Loading -> {
                LoadingLayout(updatedPadding)
            }

            else -> {}
        }
    }
)

/**
 * Shows the spinner in the same padded card as the other states, so the position stays fixed when
 * loading finishes.
 */
@Composable
private fun LoadingLayout(
    padding: PaddingValues,
) = ContainerLayout(padding) {
    CircularProgressIndicator()
}

/**
 * The outer Box fills the screen and applies the computed padding. The inner Box is a full-width
 * card with the surface colour and card corner radius, and its height follows its content.
 */
@Composable
private fun ContainerLayout(
    padding: PaddingValues,
    content: @Composable () -> Unit
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues = padding)
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.appColors.surface,
                shape = RoundedCornerShape(
                    MaterialTheme.appDimens.cardCornerRadius,
                )
            )
            .padding(
                MaterialTheme.spacing.medium,
            ),
    ) {
        content()
    }
}

/**
 * Gives the link a fixed 46dp row with a 2dp border and 12dp corners, with content centred
 * vertically at the start. The caller's modifier comes first in the chain, so a click handler
 * covers the whole bordered area.
 */
@Composable
private fun LinkContainerLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = Box(
    modifier = modifier
        .fillMaxWidth()
        .height(46.dp)
        .border(
            width = 2.dp,
            color = MaterialTheme.appColors.secondaryText,
            shape = RoundedCornerShape(12.dp),
        )
        .padding(
            horizontal = MaterialTheme.spacing.medium,
        ),
    contentAlignment = Alignment.CenterStart,
) {
    content()
}

/**
 * Lays out the dropdown, the link box and the copy button top to bottom, with medium then large
 * spacing between them.
 */
@Composable
private fun DataLayout(
    padding: PaddingValues,
    item: MarketingLinksState.Content,
    onItemSelect: (SimpleDropdownItem) -> Unit,
    onLinkClick: () -> Unit,
    onCopyClick: () -> Unit,
) = ContainerLayout(padding) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The highlighted entry comes from selectedIndex in state, and picking one only forwards
        // the item to onItemSelect. The shown selection changes only when the view model emits new
        // state.
        DropDownBox(
            modifier = Modifier
                .fillMaxWidth(),
            backgroundColor = MaterialTheme.appColors.fieldBackground,
            label = stringResource(R.string.MarketingLinks_ItemTitle),
            labelStyle = MaterialTheme.appTypography.body.copy(
                color = MaterialTheme.appColors.textPrimary,
            ),
            textStyle = MaterialTheme.appTypography.caption,
            items = item.items,
            selectedIndex = item.selectedIndex,
            onItemSelectionChange = onItemSelect,
        )

        Spacer(
            modifier = Modifier.height(
                MaterialTheme.spacing.medium
            )
        )

        // The whole bordered row is the tap target for the link, not just the text.
        LinkContainerLayout(
            modifier = Modifier.appClickable(onClick = { onLinkClick() }),
        ) {
            AppText(
                text = item.url,
                style = MaterialTheme.appTypography.body,
                color = LinkColor,
            )
        }

        Spacer(
            modifier = Modifier.height(
                MaterialTheme.spacing.large
            )
        )
        // The copied colour set is built once and kept across recompositions instead of being
        // recreated on every isCopied change.
        val copiedColors = remember {
            ButtonColors.createColors(CopiedBackground, CopiedContent)
        }
        // Both the label and the colours switch on isCopied, so the copied look is driven entirely
        // by state. Tapping again still calls onCopyClick.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onCopyClick,
            text = stringResource(
                if (item.isCopied) R.string.MarketingLinks_CopiedBtn else R.string.MarketingLinks_CopyBtn,
            ),
            colors = if (item.isCopied) {
                copiedColors
            } else {
                MaterialTheme.buttonColors.primary
            },
        )
    }
}

/**
 * Drives the stateless layout with each state from MarketingLinksStateProvider and no-op
 * callbacks, so no view model or Hilt setup is needed.
 */
@Preview
@Composable
private fun MarketingLinksPreview(
    @PreviewParameter(MarketingLinksStateProvider::class) itemData: MarketingLinksState,
) = MarketingLinksLayout(
    item = itemData,
    onItemSelect = {},
    onLinkClick = {},
    onCopyClick = {},
)
