/*
 * Public Compose entry points for a scaffold with header, body and sheet slots. Each method
 * forwards its arguments, unchanged and in the same order, to a matching ScaffoldImpl function.
 * Scaffold takes a factory producing gc.i_2. ScaffoldWithOverlay takes an untyped state factory,
 * an optional header factory and a third changed int. resolveState derives a gc.i_2 from a state
 * and a shape. The composer and the changed ints pass straight through.
 */
package app.ui.compose;

import ux0.NotNull;
import ux0.Nullable;
import app.util.functional.Function0;
import app.util.functional.Function1;
import app.util.functional.Function2;
import app.util.functional.Function4;
import app.util.functional.Function5;
import xq0.Unit;
import z1.Composable;
import z1.ComposableInferredTarget;
import z1.Composer;

public final class ScaffoldHost {

  /**
   * The scheme string holds four nested UiComposable entries, the same count as the lambda
   * parameters that take a Composer.
   */
  @Composable
  @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable]]")
  public static final void Scaffold(
      @NotNull Function0<gc.i_2> stateFactory,
      @Nullable androidx.compose.ui.e_2 modifier,
      @Nullable Function2<? super Composer, ? super Integer, ? extends qb.g_2> content,
      @Nullable yf0.a_2 style,
      @Nullable tf0.l_2 shape,
      @Nullable Function1<? super ScaffoldState, Unit> onStateChanged,
      @Nullable w2.e_2 headerModifier,
      @Nullable Function4<? super androidx.compose.foundation.layout.o_2, ? super ScaffoldState.Header, ? super Composer, ? super Integer, Unit> headerContent,
      @Nullable Function5<? super androidx.compose.foundation.layout.o_2, ? super ScaffoldState.Body, ? super w2.e_2, ? super Composer, ? super Integer, Unit> bodyContent,
      @Nullable Function4<? super androidx.compose.foundation.layout.o_2, ? super ScaffoldState.Sheet, ? super Composer, ? super Integer, Unit> sheetContent,
      @Nullable Composer composer,
      int changed, int changed1) {
    // Nothing is computed here. Keep the argument order aligned with the ScaffoldImpl.scaffold
    // signature: headerContent and sheetContent are both Function4, so swapping them would still
    // compile.
    ScaffoldImpl.scaffold(
        stateFactory,
        modifier,
        content,
        style,
        shape,
        onStateChanged,
        headerModifier,
        headerContent,
        bodyContent,
        sheetContent,
        composer,
        changed,
        changed1
    );
  }

  @Composable
  @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable][androidx.compose.ui.UiComposable]]")
  public static final void ScaffoldWithOverlay(
      @NotNull Function0<? extends Object> stateFactory,
      @Nullable androidx.compose.ui.e_2 modifier,
      @Nullable Function2<? super Composer, ? super Integer, ? extends qb.g_2> content,
      @Nullable yf0.a_2 style,
      @Nullable Function0<? extends gc.i_2.b_2> headerFactory,
      @Nullable tf0.l_2 shape,
      @Nullable Function1<? super ScaffoldState, Unit> onStateChanged,
      @Nullable w2.e_2 headerModifier,
      @Nullable Function4<? super androidx.compose.foundation.layout.o_2, ? super ScaffoldState.Header, ? super Composer, ? super Integer, Unit> headerContent,
      @Nullable Function5<? super androidx.compose.foundation.layout.o_2, ? super ScaffoldState.Body, ? super w2.e_2, ? super Composer, ? super Integer, Unit> bodyContent,
      @Nullable Function4<? super androidx.compose.foundation.layout.o_2, ? super ScaffoldState.Sheet, ? super Composer, ? super Integer, Unit> sheetContent,
      @Nullable Composer composer,
      int changed, int changed1, int changed2) {
    // headerFactory sits between style and shape, mirroring the parameter list, and changed,
    // changed1 and changed2 keep that order.
    ScaffoldImpl.scaffoldWithOverlay(
        stateFactory,
        modifier,
        content,
        style,
        headerFactory,
        shape,
        onStateChanged,
        headerModifier,
        headerContent,
        bodyContent,
        sheetContent,
        composer,
        changed,
        changed1,
        changed2
    );
  }

  @NotNull
  @Composable
  public static final gc.i_2 resolveState(
      @NotNull gc.i_2 state,
      @NotNull tf0.l_2 shape,
      @Nullable Composer composer,
      int changed) {
    // Returns whatever ScaffoldImpl.rememberResolvedState yields for this state and shape. The
    // method is annotated NotNull.
    return ScaffoldImpl.rememberResolvedState(state, shape, composer, changed);
  }
}
