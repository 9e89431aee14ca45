/*
 * Renders a list of strings as bullet-prefixed secondary text stacked in a column.
 */
package app.midazo.players

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.injection.SpacedContent
import androidx.compose.material3.MaterialTheme
import ui.styles2.appColors
import ui.styles2.appTypography

@Composable
fun BulletEntryLayout(text: String) {
	Text(
		text = "• $text",
		color = MaterialTheme.appColors.textSecondary,
		style = MaterialTheme.appTypography.body,
	)
}

@Composable
fun BulletListLayout(list: List<String>) {
	Column {
		list.forEach {
			BulletEntryLayout(it)
			// A 2 dp gap follows every entry, including the last one.
			SpacedContent(2.dp, Modifier)
		}
	}
}
