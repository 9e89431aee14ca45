/*
 * Compose content function that draws one icon from a drawable resource. invoke adapts the generic
 * two-argument call into Content by passing the composer and the change bitmask. A single shared
 * INSTANCE is exposed for reuse.
 */
package garsanex;

import androidx.compose.ui.graphics.x1_2;

import material.IconKt;

import painters.Cap;

import painting.Painter;

import resources.R;

import functional.Function2;

import core.Unit;

import composition.ApplierTarget;
import composition.Composable;
import composition.Composer;

public final class ComposableLambdaHolder implements Function2 {
  public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();

  public ComposableLambdaHolder() {}

  @Composable
  @ApplierTarget(
      applier = "androidx.compose.ui.UiComposable"
  )
  public final void Content(Composer $composer, int $changed) {
    // Draws when the low two bits of $changed are not 2 or the composer is not skipping. For
    // example, $changed 2 with skipping on goes to skipToGroupEnd, while $changed 0 always draws.
    if (($changed & 3) != 2 || !$composer.getSkipping()) {
      Painter painter = Cap.painterResource(R.drawable.icon, $composer, 0);
      x1_2.b.getClass();
      IconKt.Icon(painter, (String)null, null, x1_2.a(), $composer, 3120, 4);
    } else {
      $composer.skipToGroupEnd();
    }

  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // The second argument must be a Number, which is narrowed to int; a non-Number or null makes
    // the cast or the unboxing throw.
    this.Content((Composer)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }

  public ComposableLambdaHolder(int i) {}
}
