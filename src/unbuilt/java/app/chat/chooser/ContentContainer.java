package app.chat.chooser;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.ui.Modifier;

import composer.Composer;
import composer.ComposerKt;

public final class ContentContainer {
   // Emits the layout, closes the groups opened around it and reports whether tracing is active.
   public static boolean Container(Modifier modifier, Composer $composer, int $changed) {
      // Closes the groups and node opened before this call, in reverse order; they must stay
      // balanced with the opening calls or the composer's group stack breaks.
      m_2.b(modifier, $composer, $changed);
      $composer.endReplaceableGroup();
      $composer.endNode();
      $composer.endReplaceableGroup();
      $composer.endReplaceableGroup();
      return ComposerKt.isTraceInProgress();
   }
}
