/*
 * Holds a composable lambda that shows a full-width search field labelled "Filter by course". The
 * field is always passed an empty value, and its change callback discards whatever is typed, so
 * the filter text is never stored.
 */
package ui.scoring.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.SearchTextField

internal object ScoreListSingletons {
    val filterByCourseField: @Composable () -> Unit = {
        FilterByCourseContent.Content()
    }

    object FilterByCourseContent {
        object FilterTextHandler {
            // Text changes are ignored by this field.
            fun onTextChanged(text: String) {
            }
        }

        @Composable
        fun Content() {
            SearchTextField(
                Modifier.fillMaxWidth(),
                "",
                label = "Filter by course",
                onValueChange = FilterTextHandler::onTextChanged
            )
        }
    }
}
