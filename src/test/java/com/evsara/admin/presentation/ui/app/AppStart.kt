package com.evsara.admin.presentation.ui.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, not a test (it asserts nothing; its name keeps it out of the plain `mvn -B test`):
 * `mvn -B test -Dtest=AppStart [-Devsara.email=... -Devsara.password=...]` starts the backend stand-in and
 * AppActivity (SignedInAppTest's start), prints the first screen's texts and saves its picture to
 * target/start-1.png. Given an email and password, it signs in with them and prints and saves
 * (target/start-2.png) the screen that follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart : SignedInAppTest() {
    @Test fun run() {
        awaitText("Sign in")
        show(1)
        // Without -Devsara.email the run ends after the first screen.
        val email = System.getProperty("evsara.email") ?: return
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput(System.getProperty("evsara.password", ""))
        compose.onNodeWithText("Next").performClick()
        // What follows is Home or the app's error alert (shown as it stands if neither comes); a second more lets it slide in.
        runCatching { compose.waitUntil(10_000) { exists("My Account") || exists("Error") } }
        // Moves the test clock on by a second so any entering animation finishes before the
        // picture.
        compose.mainClock.advanceTimeBy(1_000)
        show(2)
    }

    /** Every text on the screen, as the semantics tree holds it. */
    private fun texts() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }.filter { it.isNotBlank() }

    private fun show(n: Int) {
        // The path is relative to the working directory, so it is made absolute for the printed
        // location.
        val file = File("target/start-$n.png").absoluteFile
        // The view is drawn on the main thread, which onActivity runs on.
        app!!.onActivity { activity ->
            val screen = activity.window.decorView
            // The size follows the @Config qualifiers: xhdpi is 2 px per dp, so 411 by 891 dp
            // gives 822 by 1782 px.
            val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(picture))
            // PNG is lossless, so the quality argument has no effect.
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screen $n:\n" + texts().joinToString("\n") { "  $it" } + "\nPicture: $file")
    }
}
