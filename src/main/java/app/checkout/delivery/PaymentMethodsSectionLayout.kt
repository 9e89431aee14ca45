/*
 * Renders the checkout's payment-method section as a titled list of rounded cards, one per
 * delivery method, each with a checkbox, an optional security-code row and a per-type action at
 * the end. paymentMethodsSectionLayout walks the list and hands each item, its selected flag and
 * the shared callbacks to paymentMethodCheckboxLayout, which fills the slots of
 * PaymentMethodLayout inside paymentMethodContent. No selection, text or error state is held here:
 * the caller owns the selected index and the CSC value and error, and must recompose with new data
 * after each callback for anything on screen to change.
 */
package app.checkout.delivery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import app.transition.appClickable
import app.ui.textfield.UnderlinedTextField
import delivery.method.DeliveryMethod
import localization.ResourceIds
import app.ui.checkbox.CheckboxLayout
import fielddata.ActionUrl
import ui.custom.detailsSectionLayout
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appDimens
import ui.styles2.spacing

/**
 * Returns detailsSectionLayout with the localized section title; the trailing lambda becomes the
 * section body.
 */
@Composable
fun paymentMethodsSectionLayout(
    modifier: Modifier = Modifier,
    paymentMethods: List<DeliveryMethod>,
    selectedIndex: Int?,
    onCheckChange: (DeliveryMethod) -> Unit,

    onCscChange: (String) -> Unit,
    onCscInputFocused: () -> Unit,

    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,
    onCscInfoClick: () -> Unit,
) = detailsSectionLayout(
    modifier,
    stringResource(ResourceIds.StringIds.paymentMethodsTitle),
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
    ) {
        // Selection is by position, not identity: selectedIndex 0 checks only the first row, null
        // checks none, and an index past the end of the list also checks none. Every row gets the
        // same callbacks, so the caller tells rows apart only by the DeliveryMethod passed to
        // onCheckChange.
        paymentMethods.forEachIndexed { index, it ->
            paymentMethodCheckboxLayout(
                data = it,
                selected = selectedIndex != null && index == selectedIndex,
                onChangeCardClick = onChangeCardClick,
                onReloadBrasaVioClick = onReloadBrasaVioClick,
                onCscChange = onCscChange,
                onCscInputFocused = onCscInputFocused,
                onCscInfoClick = onCscInfoClick,
                onClick = onCheckChange,
            )
        }
    }
}

/**
 * Fills three slots of PaymentMethodLayout (footer, leading checkbox and trailing action),
 * choosing the footer and the trailing action from the concrete DeliveryMethod subtype.
 */
@Composable
fun paymentMethodCheckboxLayout(
    data: DeliveryMethod,
    selected: Boolean,

    onChangeCardClick: () -> Unit,
    onReloadBrasaVioClick: () -> Unit,

    onCscChange: (String) -> Unit,
    onCscInputFocused: () -> Unit,

    onCscInfoClick: () -> Unit,

    onClick: (DeliveryMethod) -> Unit,
) = paymentMethodContent {
    // Tapping the row reports the whole DeliveryMethod back, not its index, so the caller must map
    // it to a new selectedIndex itself.
    PaymentMethodLayout(
        modifier = Modifier.appClickable {
            onClick(data)
        },
        paymentMethod = data,

        footer = if (data is DeliveryMethod.Card && data.csc != null) {
            {
                // Reached only for a Card whose csc is non-null, which lets the code below read
                // data.csc without null checks.
                Row(
                    modifier = Modifier.padding(
                        start = MaterialTheme.spacing.horizontalPadding,
                        top = 4.dp,
                        bottom = MaterialTheme.spacing.horizontalPadding,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // remember keeps one FocusRequester across recompositions, so the effect below
                    // and the field's modifier refer to the same object.
                    val focusRequester = remember { FocusRequester() }
                    // Moves focus to the CSC field whenever it reports an error.
                    LaunchedEffect(data.csc.error) {
                        // The effect restarts only when the error value changes, so an unchanged
                        // error does not pull focus again on later recompositions, and clearing
                        // the error to null does nothing.
                        if (data.csc.error != null) {
                            focusRequester.requestFocus()
                        }
                    }
                    // Value and supporting text come straight from data.csc, so typed digits
                    // appear only after the caller handles onCscChange and passes updated data
                    // back.
                    UnderlinedTextField(
                        modifier = Modifier
                            .width(147.dp)
                            .onFocusChanged {
                                // hasFocus also covers focus held by a child; the check drops
                                // callbacks for focus loss, so onCscInputFocused runs only on
                                // changes that leave the field focused.
                                if (it.isFocused || it.hasFocus) {
                                    onCscInputFocused()
                                }
                            }
                            .focusRequester(focusRequester),
                        value = data.csc.value,
                        labelText = stringResource(ResourceIds.StringIds.cscHint),
                        supportingText = data.csc.error,
                        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                        onValueChange = onCscChange,
                    )
                    // A 42dp box with 13dp padding on every side leaves 42 − 2 × 13 = 16dp for the
                    // drawn icon; contentDescription null gives it no spoken label.
                    Image(
                        painter = painterResource(ResourceIds.DrawableIds.infoIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(42.dp)
                            .padding(13.dp)
                            .appClickable {
                                onCscInfoClick()
                            },
                    )
                }
            }
        } else {
            // Non-card methods, and cards without a csc, get no footer row.
            null
        },

        leadingContent = {
            Row {
                Spacer(Modifier.width(MaterialTheme.spacing.horizontalPadding))
                // The checkbox only shows the selected flag and receives no click handler, so
                // selection changes go through the row's click.
                CheckboxLayout(selected)
                Spacer(Modifier.width(MaterialTheme.spacing.horizontalPadding))
            }
        },

        trailingContent = {
            when (data) {
                is DeliveryMethod.Card -> Box(
                    modifier = Modifier
                        .appClickable {
                            // The Card's trailing action reuses onChangeCardClick, the same
                            // callback the NoCardAdded row uses to add a card.
                            onChangeCardClick()
                        }
                        .padding(MaterialTheme.spacing.small),
                    contentAlignment = Alignment.Center,
                ) {
                    // Only this label sets TextAlign.Center; the BrasaVio label keeps the default
                    // alignment.
                    autoSizeText(
                        text = stringResource(ResourceIds.StringIds.changeCard),
                        style = MaterialTheme.appTypography.caption.copy(fontSize = 13.sp),
                        color = MaterialTheme.appColors.accent,
                        textAlign = TextAlign.Center,
                    )
                }

                is DeliveryMethod.BrasaVio -> Box(
                    modifier = Modifier
                        .appClickable {
                            onReloadBrasaVioClick()
                        }
                        .padding(MaterialTheme.spacing.small),
                    contentAlignment = Alignment.Center,
                ) {
                    // After this case, NoCardAdded shows the add-card row, and any other subtype
                    // gets empty trailing content.
                    autoSizeText(
                        text = stringResource(ResourceIds.StringIds.reloadBrasaVio),
                        style = MaterialTheme.appTypography.caption.copy(fontSize = 13.sp),
                        color = MaterialTheme.appColors.accent,
                    )
                }

                is DeliveryMethod.NoCardAdded -> addCreditCardPaymentMethodLayout(
                    onAddCardClick = onChangeCardClick
                )

                else -> Unit
            }
        }
    )
}

/**
 * Wraps each row in a full-width card at least 74dp tall, with rounded corners from the theme and
 * content centered inside.
 */
@Composable
private fun paymentMethodContent(
    content: @Composable () -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 74.dp)
        .background(
            MaterialTheme.appColors.cardBackground,
            RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius),
        ),
    contentAlignment = Alignment.Center,
) {
    // Content draws over the background, so rows shorter than 74dp are centered vertically.
    content()
}

/**
 * Places the add-card title at the start and an accent action at the end, with SpaceBetween
 * pushing them apart.
 */
@Composable
fun addCreditCardPaymentMethodLayout(
    modifier: Modifier = Modifier,
    onAddCardClick: () -> Unit,
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
) {
    autoSizeText(
        text = stringResource(ResourceIds.StringIds.addCardTitle),
        style = MaterialTheme.appTypography.title,
        color = MaterialTheme.appColors.textPrimary,
    )
    // Keeps a minimum gap between title and action when the title takes most of the width.
    Spacer(Modifier.width(MaterialTheme.spacing.horizontalPadding))

    // The action box is clickable and padded like the other trailing actions, so all the accent
    // labels line up the same way.
    Box(
        modifier = Modifier
            .appClickable {
                onAddCardClick()
            }
            .padding(MaterialTheme.spacing.small),
        contentAlignment = Alignment.Center,
    ) {
        autoSizeText(
            text = stringResource(ResourceIds.StringIds.addCard),
            style = MaterialTheme.appTypography.caption.copy(fontSize = 13.sp),
            color = MaterialTheme.appColors.accent,
        )
    }
}

/**
 * Preview with a card and a BrasaVio entry, the card checked through selectedIndex 0.
 */
@Preview
@Composable
private fun paymentMethodsSectionPreview() = paymentMethodsSectionLayout(
    paymentMethods = listOf(
        DeliveryMethod.Card("Bank Name", "**** 4242", ResourceIds.DrawableIds.cardIcon, 1, ActionUrl("")),
        DeliveryMethod.BrasaVio("Balance: $0.00", "BrasaVio"),
    ),
    selectedIndex = 0,
    onCheckChange = {},
    onCscChange = {},
    onCscInputFocused = {},
    onChangeCardClick = {},
    onReloadBrasaVioClick = {},
    onCscInfoClick = {},
)

/**
 * Preview with nothing checked, showing the add-card row in place of a saved card.
 */
@Preview
@Composable
private fun noPaymentMethodsSectionPreview() = paymentMethodsSectionLayout(
    paymentMethods = listOf(
        DeliveryMethod.NoCardAdded,
        DeliveryMethod.BrasaVio("Balance: $0.00", "BrasaVio"),
    ),
    selectedIndex = null,
    onCheckChange = {},
    onCscChange = {},
    onCscInputFocused = {},
    onChangeCardClick = {},
    onReloadBrasaVioClick = {},
    onCscInfoClick = {},
)
