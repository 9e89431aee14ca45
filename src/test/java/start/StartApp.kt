package start

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import backend.BackendStandIn
import com.evsara.admin.presentation.ui.app.AppActivity
import di.NetworkServiceModule
import java.io.File
import org.junit.Assume.assumeTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program here (README, "Start the app"): the stand-in backend, then the app's own App and
 * AppActivity under Robolectric. Prints the text on the screen (and writes it to DIR/<step>.txt) after the
 * start and after signing in; with -Devsara.email and -Devsara.password it signs in through the sign-in screen.
 * Runs only when asked for with -Devsara.start=DIR.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        val out = System.getProperty("evsara.start")
        assumeTrue("run with -Devsara.start=DIR", out != null)
        val backend = BackendStandIn()
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        val app = ActivityScenario.launch(AppActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        show("started", File(out!!))
        val email = System.getProperty("evsara.email")
        val password = System.getProperty("evsara.password")
        if (email != null && password != null) {
            compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
            compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput(password)
            compose.onNodeWithText("Next").performClick()
            // The answer comes from the stand-in: either the signed-in graph or the error alert.
            compose.waitUntil(10_000) {
                compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isEmpty() ||
                    compose.onAllNodes(hasText("incorrect", substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
            Thread.sleep(1_000)
            compose.waitForIdle()
            show("after-sign-in", File(out))
        }
        app.close()
        backend.shutdown()
    }

    private fun show(step: String, dir: File) {
        compose.waitForIdle()
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[field: ${it.text}]" }
            node.children.forEach(::walk)
        }
        walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        dir.mkdirs()
        File(dir, "$step.txt").writeText(texts.joinToString("\n"))
        println("=== $step: ${texts.joinToString(" | ")}")
    }
}
