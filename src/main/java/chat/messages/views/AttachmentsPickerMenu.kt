/*
 * Shows the attachments picker at the bottom of the enclosing box while the picker view model
 * reports it is showing, with fade and slide animations. Selecting attachments hides the picker
 * and passes them to the composer view model to send. Dismissing hides it and clears the picker's
 * state.
 */
package chat.messages.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.messages.attachments.AttachmentsPicker
import io.getstream.chat.android.compose.viewmodel.messages.AttachmentsPickerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel

/**
 * Must be called inside a Box, because the picker aligns itself to the bottom centre through
 * BoxScope. Both view models are read and changed here, but they are created elsewhere.
 */
@Composable
fun BoxScope.AttachmentsPickerMenu(
    attachmentsPickerViewModel: AttachmentsPickerViewModel,
    composerViewModel: MessageComposerViewModel,
) {
    // Visibility state for the AttachmentsPicker
    AnimatedVisibility(
        visible = attachmentsPickerViewModel.isShowingAttachments,
        enter = fadeIn(initialAlpha = 0f),
        exit = fadeOut(animationSpec = tween(delayMillis = 150)),
    ) {
        // Each slide offset is the picker's own height, so it enters from just below its 350dp
        // slot and leaves to the same place. The 150ms exit delay matches the outer fade-out, so
        // the slide and the fade start together.
        AttachmentsPicker(
            viewModel = attachmentsPickerViewModel,
            // Handle selected attachments.
            onAttachmentsSelected = { attachments ->
                attachmentsPickerViewModel.changeAttachmentState(false)
                composerViewModel.sendAttachments(attachments)
            },
            onDismiss = {
                attachmentsPickerViewModel.changeAttachmentState(false)
                attachmentsPickerViewModel.clear()
            },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .height(350.dp)
                .animateEnterExit(
                    enter = slideInVertically(animationSpec = tween(), initialOffsetY = { it }),
                    exit = slideOutVertically(animationSpec = tween(delayMillis = 150), targetOffsetY = { it }),
                ),
        )
    }
}
