/*
 * Stores toolbar pieces as composable lambda values, some with o_2 or x1_2 receivers; only
 * NavBackAction has a body.
 */
package app.fullscreen

import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ScrollableToolbarComposables {
    val TitleBar = @Composable {
    }

    val NavIconContent: @Composable o_2.() -> Unit = {
    }

    val LastIconContent: @Composable o_2.() -> Unit = {
    }

    val ToolbarContent: @Composable x1_2.() -> Unit = {
    }

    /**
     * With no tint given, Icon uses its default content-color tint; a null contentDescription
     * marks it decorative.
     */
    val NavBackAction = @Composable {
        Icon(
            imageVector = i1.l_2.a(g1.a_2.a_3.b_2.a),
            contentDescription = null,
        )
    }
}
