package app.gps.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.callback.GpsRoutes
import app.gps.navigation.GpsNavigator
import app.solrino.factory.SelectSolriNoDialog
import app.ui.selectcourse.SelectCourseDialog
import com.evsara.admin.presentation.ui.gps.menu.GalviVioViewModel
import galvivio.MenuEvent
import galvivio.MenuItem.MenuItemType
import viewmodel.bindToLifecycle

/**
 * The GPS menu of a facility (GalviVioViewModel's actions, one row each). Tee boxes and greens ask
 * for a course first (SelectCourseDialog), then open that course's locations; driving ranges ask for
 * a range (SelectSolriNoDialog).
 */
@Composable
fun GpsHomeScreen(
    navigator: GpsNavigator,
    model: GalviVioViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<GalviVioViewModel>().also { it.bindToLifecycle(lifecycleOwner) }
    },
) {
    val menu by model.menuItems.collectAsState()
    val event by model.menuEvents.collectAsState()
    var pickCourseFor by remember { mutableStateOf<GpsRoutes.Graph.Greens.Type?>(null) }
    var pickDrivingRange by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize()) {
        menu.items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { model.onMenuItemClick(item) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(item.content.iconRes), contentDescription = null)
                Text(item.content.title, Modifier.padding(start = 16.dp))
            }
        }
    }

    when (val menuEvent = event) {
        is MenuEvent.ItemSelectedEvent -> {
            model.acknowledgeEvent()
            pickCourseFor = if (menuEvent.item.type == MenuItemType.TEE_BOXES) GpsRoutes.Graph.Greens.Type.TEE_BOXES
            else GpsRoutes.Graph.Greens.Type.GREENS
        }
        is MenuEvent.SetSolriNoEvent -> {
            model.acknowledgeEvent()
            pickDrivingRange = true
        }
        else -> Unit
    }

    if (pickDrivingRange) {
        SelectSolriNoDialog(
            onSolriNoSelected = { rangeId ->
                pickDrivingRange = false
                navigator.navigateToDrivingRanges(rangeId, 0)
            },
            onDismiss = { pickDrivingRange = false },
        )
    }

    pickCourseFor?.let { type ->
        SelectCourseDialog(
            onCourseSelected = { courseId ->
                pickCourseFor = null
                // No screen of the graph reads the holes count; the course's holes come with its details.
                navigator.navigateToGreens(courseId, type, 0)
            },
            onDismiss = { pickCourseFor = null },
        )
    }
}
