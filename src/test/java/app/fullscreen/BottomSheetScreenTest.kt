/*
 * Hosts BottomSheetScreen in a bare ComponentActivity under AppTheme, with a shared visible state
 * and an event log, then presses back through the activity's OnBackPressedDispatcher. With
 * dismissOnBack on, the log must hold onDismiss, made while visible was still true, before
 * onHidden, and visible must end false. With it off, nothing is logged and the sheet stays.
 */
package app.fullscreen

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ui.styles2.AppTheme

/** The kit's bottom sheet and the back key: back dismisses it unless the screen turned that off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomSheetScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A single state is handed to the sheet as its visible flag, and the tests read it after back
     * to learn whether the press changed it.
     */
    private val visible = mutableStateOf(true)
    private val events = mutableListOf<String>()

    private fun showSheet(dismissOnBack: Boolean): ComponentActivity {
        // setup() drives the activity through create, start and resume, so it can host content and
        // receive back presses.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                BottomSheetScreen(
                    title = "Tee times",
                    visible = visible,
                    // Records whether the sheet was still shown when the dismiss was reported.
                    onDismiss = { events += "dismiss while visible=${visible.value}" },
                    onHidden = { events += "hidden" },
                    dismissOnBack = dismissOnBack,
                ) { Text("Sheet body") }
            }
        }
        // Checking that the body exists before any back press makes sure the later assertions
        // compare against a sheet that was really shown.
        compose.onNodeWithText("Sheet body").assertExists()
        return activity
    }

    @Test fun backReportsTheDismissFirstThenHidesTheSheet() {
        val activity = showSheet(dismissOnBack = true)

        activity.onBackPressedDispatcher.onBackPressed()
        // waitForIdle lets the dismissal and any recomposition settle before the checks read the
        // tree, the state and the log.
        compose.waitForIdle()

        compose.onNodeWithText("Sheet body").assertDoesNotExist()
        assertEquals(false, visible.value)
        assertEquals(listOf("dismiss while visible=true", "hidden"), events)
    }

    @Test fun backLeavesTheSheetOpenWhenDismissOnBackIsOff() {
        val activity = showSheet(dismissOnBack = false)

        activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()

        compose.onNodeWithText("Sheet body").assertExists()
        assertEquals(true, visible.value)
        // The list must stay empty: with dismissOnBack off, back must not even report a dismiss.
        assertEquals(emptyList<String>(), events)
    }
}
