/*
 * Renders a who-to-pay section in Jetpack Compose: a header with a title, a description and two
 * search buttons, plus a lazily built payee list with an empty-state message. WhoToPayPayeesLayout
 * reads the payee list from a PayeeItem and hands each entry to PayeeItemLayout. PayeeItemLayout
 * draws the entry through customerItemLayout and passes the same PayeeClickEvent back to the
 * caller's callback when tapped. The header and the list are separate composables with no shared
 * state, so the caller places them and supplies every click callback. Two private previews render
 * each part with sample data.
 */
package ui.whotopay.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import common.ui.buttons.TextButton
import customer.views.customerItemLayout
import customer.views.CustomerViewData
import app.brasavio.whotopay.model.PayeeItem
import app.brasavio.whotopay.model.PayeeItem.PayeeClickEvent
import com.evsara.admin.R
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.spacing

/**
 * Draws one payee row. The customer data comes from payee.item, and a trailing slot holds an
 * optional badge followed by a chevron.
 */
@Composable
private fun PayeeItemLayout(
    modifier: Modifier = Modifier,
    payee: PayeeClickEvent,
    onPayeeClick: (PayeeClickEvent) -> Unit,
) {

    // The click lambda is wrapped in remember keyed on payee, so it keeps the same identity across
    // recompositions while the same payee is shown. It is rebuilt only when a different
    // PayeeClickEvent arrives.
    customerItemLayout(
        modifier = modifier,
        item = payee.item,
        onClick = remember(payee) { { onPayeeClick(payee) } }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The badge appears only for entries flagged isBuddy. Other rows show just the
            // chevron.
            if (payee.isBuddy) {
                Box(
                    modifier = Modifier
                        .height(22.dp)
                        .border(1.dp, MaterialTheme.appColors.accent, RoundedCornerShape(6.dp))
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    autoSizeText(
                        text = stringResource(id = R.string.payee_selected),
                        color = MaterialTheme.appColors.accent,
                        style = MaterialTheme.appTypography.body
                    )
                }
                // This spacer sits inside the isBuddy branch, so the chevron gets a gap only when
                // a badge precedes it.
                Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
            }
            // The chevron is decorative, so it has a null contentDescription and is tinted with
            // the secondary text color.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary)
            )
        }
    }
}


/**
 * Preview of the payee list with five sample entries. The first and last are flagged isBuddy, so
 * both the badged and plain row variants render.
 */
@Composable
@Preview(showBackground = true)
private fun WhoToPayBuddiesLayoutPreview() {

    WhoToPayPayeesLayout(
        PayeeItem(
            id = "",
            name = "Send BrasaVio to someone and receive 2% Bonus",
            payees = listOf(
                PayeeClickEvent(
                    CustomerViewData(0, "John Doe", "johndoe", ""),
                    isBuddy = true
                ),
                PayeeClickEvent(
                    CustomerViewData(1, "Mark Zuckerberg", "georged", ""),
                    isBuddy = false
                ),
                PayeeClickEvent(
                    CustomerViewData(2, "Steve Jobs", "markz", ""),
                    isBuddy = false
                ),
                PayeeClickEvent(
                    CustomerViewData(3, "George Bush", "georgebush", ""),
                    isBuddy = false
                ),
                PayeeClickEvent(
                    CustomerViewData(4, "Barack Obama", "", ""),
                    isBuddy = true
                )
            )
        ),
        onPayeeClick = { }
    )
}

/**
 * Preview of the header with a sample description and no-op search callbacks.
 */
@Composable
@Preview(showBackground = true)
private fun WhoToPayBuddiesTitleLayoutPreview() {
    WhoToPayPayeesTitleLayout(
        description = "Send BrasaVio to your buddies and receive 2% Bonus",
        onSearchByNameClick = {},
        onSearchByEmailClick = {}
    )
}


/**
 * Lays out the payee list and, below it, the empty-state text. Taps are forwarded unchanged to
 * onPayeeClick.
 */
@Composable
fun WhoToPayPayeesLayout(
    data: PayeeItem,
    onPayeeClick: (PayeeClickEvent) -> Unit,
) {
    val payees = data.payees
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        val spacing = MaterialTheme.spacing
        // Content padding is small on the start, end and bottom edges but only extraSmall on top,
        // so the first row sits closer to whatever is placed above.
        LazyColumn(
            contentPadding = PaddingValues(
                start = spacing.small,
                top = spacing.extraSmall,
                end = spacing.small,
                bottom = spacing.small
            )
        ) {
            // No key lambda is given, so rows are tracked by their position in payees.
            items(payees) { payee ->
                PayeeItemLayout(
                    modifier = Modifier.fillMaxWidth(),
                    payee = payee,
                    onPayeeClick = onPayeeClick
                )
            }
        }

        // Empty-state message only when there are no payees and a title is set
        val showEmpty = remember(payees, data.name) {
            // Keyed on payees and data.name, so a change to either recomputes the result.
            payees.isEmpty() && !data.name.isBlank()
        }


        // The text is placed after the LazyColumn in the same Column. For example, empty payees
        // with name "Friends" show it, while empty payees with a blank name show nothing at all.
        if (showEmpty) {
            Text(
                text = stringResource(id = R.string.who_to_pay_no_payees),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacing.medium, top = spacing.extraLarge, end = spacing.medium),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body
            )
        }
    }
}

/**
 * Header above the payee list. It shows a fixed title, the caller's description, and
 * search-by-name and search-by-email buttons.
 */
@Composable
fun WhoToPayPayeesTitleLayout(
    description: String,
    onSearchByNameClick: () -> Unit,
    onSearchByEmailClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        autoSizeText(
            text = stringResource(id = R.string.who_to_pay_title),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.title
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
        Text(
            text = description,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.appTypography.body
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // Both buttons use weight(1f), so they split the row width equally after the spacer
            // between them is taken out.
            TextButton(
                modifier = Modifier.weight(1f),
                onClick = onSearchByNameClick,
                text = stringResource(id = R.string.search_by_name),
                colors = MaterialTheme.buttonColors.tertiary,
            )

            // This extraSmall gap is the only space between the two buttons, because the row uses
            // Arrangement.Start with weighted children.
            Spacer(modifier = Modifier.width(MaterialTheme.spacing.extraSmall))

            TextButton(
                modifier = Modifier.weight(1f),
                onClick = onSearchByEmailClick,
                text = stringResource(id = R.string.search_by_email),
                colors = MaterialTheme.buttonColors.tertiary,
            )
        }
    }
}
