/*
 * Composable that builds a Member from PreviewData.user and passes it to MemberItem.show, kept as
 * a Function2 singleton that UserMemberPreviews wraps.
 */
package ui.previews;

import io.getstream.chat.android.models.Member;

import wk0.PreviewData;

import xq0.Unit;

import z1.Composable;
import z1.ComposableTarget;
import z1.Composer;

import app.util.functional.Function2;

public final class UserMemberPreview implements  Function2{

    public static final UserMemberPreview INSTANCE = new UserMemberPreview();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void Preview(Composer composer, int $changed) {
        // The g0 branch needs both $changed & 3 equal to 2 and composer.r() true, so $changed 0
        // always reaches MemberItem.show.
        if ((($changed&3) == 2) && composer.r()) {
            composer.g0();
        } else {
            // A new Member is built on every call that reaches this branch; apart from
            // PreviewData.user, most arguments are null or false.
            MemberItem.show(new Member(PreviewData.user, null, null,
                    null, null, null,
                    false, false, null, null,
                    null, 2046, null), null, composer, 6, 2);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the first argument to Composer and narrows the second through Number to int.
        this.Preview((Composer)composer, ((Number)changed).intValue());
        return Unit.a;
    }
}
