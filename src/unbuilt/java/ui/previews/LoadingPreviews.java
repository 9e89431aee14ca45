/*
 * Holds two shared Function2 values, loadingLambda around LoadingIndicatorPreview and emptyLambda
 * around EmptyStatePreview, each built as a b_2 with a fixed integer and false. The static fields
 * are not final, so the getters return their current values.
 */
package ui.previews;

import k2.b_2;

import contracts.l_2;

import xq0.Unit;

import z1.Composer;

import app.util.functional.Function2;

public final class LoadingPreviews {

   @l_2
   public static final LoadingPreviews INSTANCE = new LoadingPreviews();
   @l_2
   public static Function2<Composer, Integer, Unit> loadingLambda =
           (Function2<Composer, Integer, Unit>) (Function2) new b_2(-1929669101, false, LoadingIndicatorPreview.INSTANCE);
   @l_2
   public static Function2<Composer, Integer, Unit> emptyLambda =
           (Function2<Composer, Integer, Unit>) (Function2) new b_2(130092904, false, EmptyStatePreview.INSTANCE);

   @l_2
   public final Function2<Composer, Integer, Unit> getLoadingLambda() {
      return loadingLambda;
   }

   @l_2
   public final Function2<Composer, Integer, Unit> getEmptyLambda() {
      return emptyLambda;
   }
}
