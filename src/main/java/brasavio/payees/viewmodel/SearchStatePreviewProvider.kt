/*
 * Supplies fixed sample states, and the preview renders each one as a separate variant. The name
 * case holds a title row and a single customer marked as both first and last. The email case has
 * an empty result list.
 */
package brasavio.payees.viewmodel

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.search.model.ListItem
import app.search.model.SearchState
import customer.views.CustomerViewData
import fielddata.ActionUrl

/** The payee search's states for its preview: by name with results, by email with none, empty. */
class SearchStatePreviewProvider : PreviewParameterProvider<SearchState> {
    /**
     * PreviewParameterProvider requires values to be a Sequence, and its entries are passed to the
     * preview in this order.
     */
    override val values = sequenceOf(
        SearchState.NameSearch(
            title = "Search by name",
            results = listOf(ListItem.Title("Results"), ListItem.Item(CustomerViewData(1, "John Doe", "johndoe"), isFirst = true, isLast = true)),
            firstName = ActionUrl("John"),
            lastName = ActionUrl("Doe"),
            isButtonEnabled = true,
        ),
        SearchState.EmailSearch(title = "Search by email", results = emptyList(), query = ActionUrl("john@mail.example"), isButtonEnabled = true),
        SearchState.EmptySearch,
    )
}
