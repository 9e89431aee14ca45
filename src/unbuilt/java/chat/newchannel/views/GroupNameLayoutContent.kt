/*
 * Supplies a vector image tinted with the theme's content colour and with no content description.
 * ComposableSingletons exposes it as one shared lambda.
 */
package chat.newchannel.views

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import f1.b3_2
import g1.a_2
import app.graphics.path.q0_2
import ui.styles2.appColors

internal object GroupNameLayoutContent {
  @Composable
  fun Content() {
    b3_2.c(
      imageVector = q0_2.a(a_2.a_3.b),
      contentDescription = null,
      tintColor = MaterialTheme.appColors.content,
    )
  }
}
