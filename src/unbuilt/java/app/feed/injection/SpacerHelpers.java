/*
 * Converts a float spacing to a DpUnit and passes it, with the modifier, through two calls from
 * the layout package, forwarding the composer and flags.
 */
package app.feed.injection;

import androidx.compose.foundation.layout.c2_2;
import androidx.compose.foundation.layout.f2_2;

import runtime.Composer;

import units.DpUnit;

/**
 * Composable that applies the given spacing as padding.
 */
public final class SpacerHelpers {
    public static void SpacedContent(float spacing, androidx.compose.ui.e_2.a_2 modifier, Composer composer, int rc) {
        f2_2.a(
             c2_2.i(modifier, DpUnit.of(spacing)),
            composer,
            rc
        );
    }
}
