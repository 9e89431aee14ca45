package app.feed.injection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Kotlin form of SpacerHelpers.java (left in src/unbuilt: Java cannot call a composable): an empty
// block of the given height; the Int form takes the height in dp. Callers of VerticalSpacer /
// VerticalSpace (the same thing) call SpacedContent.

@Composable
fun SpacedContent(spacing: Dp, modifier: Modifier = Modifier) = Spacer(modifier.height(spacing))

@Composable
fun SpacedContent(spacing: Int, modifier: Modifier = Modifier) = SpacedContent(spacing.dp, modifier)
