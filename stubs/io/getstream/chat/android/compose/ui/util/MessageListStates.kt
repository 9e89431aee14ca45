// Stands in for Stream Chat's Compose list-state helper (not served here): one scroll state per
// message list (the channel's, or a thread's).
package io.getstream.chat.android.compose.ui.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberMessageListState(parentMessageId: String? = null): LazyListState = remember(parentMessageId) { LazyListState() }
