/*
 * Captures every ScaffoldWithOverlay argument except the composer, so the same call can be issued
 * again with a new Composer and flags. invoke casts its two untyped arguments and forwards
 * everything to ScaffoldImpl.scaffoldWithOverlayRestart, returning that result unchanged.
 */
package app.ui.compose;

import app.util.functional.Function0;
import app.util.functional.Function1;
import app.util.functional.Function2;
import app.util.functional.Function4;
import app.util.functional.Function5;
import z1.Composer;

public final class ScaffoldLambdaB implements Function2 {
  public final Function0 stateFactory;
  public final androidx.compose.ui.e_2 modifier;
  public final Function2 content;
  public final yf0.a_2 style;
  public final Function0 headerFactory;
  public final tf0.l_2 shape;
  public final Function1 onStateChanged;
  public final w2.e_2 headerModifier;
  public final Function4 headerContent;
  public final Function5 bodyContent;
  public final Function4 sheetContent;
  /**
   * The three change masks keep the values they had at capture time and are passed back unchanged.
   * Only the Composer and the flags come from each invoke call.
   */
  public final int changed;
  public final int changed1;
  public final int changed2;

  /**
   * The field order matches the leading parameters of scaffoldWithOverlayRestart. The Composer and
   * flags, supplied later, are appended after them.
   */
  public ScaffoldLambdaB(Function0 stateFactory, androidx.compose.ui.e_2 modifier, Function2 content,
      yf0.a_2 style, Function0 headerFactory, tf0.l_2 shape, Function1 onStateChanged,
      w2.e_2 headerModifier, Function4 headerContent, Function5 bodyContent,
      Function4 sheetContent, int changed, int changed1, int changed2) {
    this.stateFactory = stateFactory;
    this.modifier = modifier;
    this.content = content;
    this.style = style;
    this.headerFactory = headerFactory;
    this.shape = shape;
    this.onStateChanged = onStateChanged;
    this.headerModifier = headerModifier;
    this.headerContent = headerContent;
    this.bodyContent = bodyContent;
    this.sheetContent = sheetContent;
    this.changed = changed;
    this.changed1 = changed1;
    this.changed2 = changed2;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    // The casts require a Composer first and an Integer second. Any other type throws
    // ClassCastException before the restart call runs.
    return ScaffoldImpl.scaffoldWithOverlayRestart(
        stateFactory, modifier, content, style, headerFactory, shape, onStateChanged,
        headerModifier, headerContent, bodyContent, sheetContent, changed, changed1, changed2,
        (Composer) composer, (Integer) flags
    );
  }
}
