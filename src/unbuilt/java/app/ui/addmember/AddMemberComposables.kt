/*
 * Holds shared composable lambdas: two draw a member label from the add-member header and
 * subheader strings inside a lazy list item, and two draw nothing.
 */
package app.ui.addmember

import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.ResourceIds
import chat.addmember.views.MemberViews

object AddMemberComposables {

    val lambda1: @Composable LazyItemScope.() -> Unit = {
        MemberViews.Label(stringResource(ResourceIds.StringIds.add_member_header))
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        MemberViews.Label(stringResource(ResourceIds.StringIds.add_member_subheader))
    }

    /**
     * Both remaining lambdas have empty bodies, so invoking them emits no UI.
     */
    val lambda3: @Composable u_2.() -> Unit =
        {}

    val lambda4: @Composable () -> Unit =
        {}
}
