/*
 * Holds composables for the channels screen toolbar. ChannelsEmptyMessage reads a string resource
 * and hands it to ToolbarTitleLayout in the theme's primary color. TopBarContent draws a
 * theme-tinted action icon that calls the supplied callback when tapped, with no ripple.
 * NoOpAction and getText are plain helpers outside composition.
 */
package channelscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.c2_2
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.w4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import g4.dp
import j3.painterResource
import j3.stringResource
import app.transition.noRippleClickable
import p2.c_2
import resources.ResourceIds
import ui.styles2.appColors
import ui.styles2.appShapes
import toolbar.ToolbarTitleLayout
import z1.Composable
import z1.MutableState
import z1.mutableStateOf

object ChannelsScreenKt {
    @Composable
    public fun ChannelsEmptyMessage(scope: o_2) {
        val quoteText = stringResource(ResourceIds.StringIds.screenTitle)
        // The modifier comes from the caller's scope through l, so placement depends on which
        // parent supplied the scope.
        ToolbarTitleLayout(quoteText, scope.l(Modifier, c_2.a_2.f), w4_2.appColors.primaryColor)
    }

    @Composable
    public fun TopBarContent(onClick: () -> Unit) {
        // The padding comes from the theme's appShapes and is applied to Modifier before c2_2.w
        // adds the 24.dp value.
        val modifier = c2_2.w(j1_2.k(Modifier, w4_2.appShapes.padding), 24.dp)
        val clickableModifier = modifier.noRippleClickable(
            onClick = {
                onClick.invoke()
            },
        )

        // With a null contentDescription, accessibility services get no label for this icon.
        Image(painterResource(ResourceIds.DrawableIds.actionIcon), contentDescription = null, modifier = clickableModifier, colorFilter = ColorFilter.tint(
            w4_2.appColors.iconColor))
    }

    public fun NoOpAction() {
        return Unit
    }

    /**
     * Each call returns a new state holding an empty string, and nothing remembers it.
     */
    private fun getText(): MutableState<String> = mutableStateOf("")
}
