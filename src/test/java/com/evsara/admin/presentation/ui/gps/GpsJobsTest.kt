package com.evsara.admin.presentation.ui.gps

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.core.os.bundleOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.image.key.ImageKey
import app.picturecrop.CroppedPicture
import app.ui.models.DialogState as FlagDialog
import app.ui.models.EditFlagViewData
import app.ui.models.ListState
import backend.BackendStandIn
import com.evsara.admin.presentation.ui.app.AppActivity
import com.evsara.admin.presentation.ui.gps.drivingranges.SetDrivingRangesViewModel
import com.evsara.admin.presentation.ui.gps.fenvetix.GreenLocationMapViewModel
import com.evsara.admin.presentation.ui.gps.greens.SetGreensLocationsViewModel
import com.evsara.admin.presentation.ui.gps.menu.GalviVioViewModel
import com.evsara.admin.presentation.ui.gps.selectcourse.SelectCourseViewModel
import com.evsara.admin.presentation.ui.gps.setphotos.SetHolePhotosViewModel
import kotlinx.coroutines.flow.StateFlow
import viewmodel.BaseSharedViewModel
import com.google.android.gms.maps.model.LatLng
import course.events.CourseEvent
import course.events.CourseListState
import di.NetworkServiceModule
import dialog.DialogState
import galvivio.MenuEvent
import galvivio.MenuItem.MenuItemType
import golf.model.MapMarker
import golf.model.NameState
import golf.model.SpotAction
import golf.model.SpotsScreenState
import greenmapstate.GreenLocationEvent
import greenmapstate.GreenLocationViewState
import holephotos.SetHolePhotosEvent
import kotlinx.coroutines.runBlocking
import location.LocationUpdatesService
import locationtypes.LocationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import session.SessionDataStoreImplementation

/**
 * Jobs 16-19 from the app's start: sign in against the stand-in backend, then the GPS screens' view models
 * as Hilt builds them for the app (their navigation arguments as the GPS routes carry them), over the app's
 * repository, Room and Retrofit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GpsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val backend = BackendStandIn()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val session = SessionDataStoreImplementation(context)
    private lateinit var app: ActivityScenario<AppActivity>

    @Before fun start() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        System.setProperty(NetworkServiceModule.BASE_URL_PROPERTY, backend.start())
        runBlocking { session.clearSession() }
        app = ActivityScenario.launch(AppActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Email")).performTextInput("admin@example.org")
        compose.onNode(hasSetTextAction() and hasText("Password")).performTextInput("fairway-42")
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isEmpty() }
    }

    @After fun stop() {
        app.close()
        backend.shutdown()
        System.clearProperty(NetworkServiceModule.BASE_URL_PROPERTY)
        System.clearProperty(LocationUpdatesService.LOCATION_PROPERTY)
    }

    /** A GPS screen's view model as the app's Hilt factory builds it, with its route's arguments. */
    private inline fun <reified VM : ViewModel> screen(vararg args: Pair<String, Any>): VM = screen(VM::class.java, *args)

    private fun <VM : ViewModel> screen(type: Class<VM>, vararg args: Pair<String, Any>): VM {
        var model: VM? = null
        app.onActivity { activity ->
            val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
            extras[DEFAULT_ARGS_KEY] = bundleOf(*args.map { (key, value) -> key to value.toString() }.toTypedArray())
            // Each screen gets its own key: the saved state of a view model is kept per key.
            model = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)["${type.name}#${shown.size}", type]
        }
        (model as? BaseSharedViewModel)?.let { shown += object { override fun toString() = "${type.simpleName}: ${it.uiEvents.value}" } }
        return model!!
    }

    /** Runs the main looper until [done] holds (the repository works on the IO dispatcher), for at most 10 s. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out; the screens' last dialog events: $shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val shown = mutableListOf<Any>()

    private fun greens(type: Int): Pair<SetGreensLocationsViewModel, SpotsScreenState.Content> {
        val model = screen<SetGreensLocationsViewModel>("type" to type, "id" to NORTH, "holesCount" to 0, "facilityId" to FACILITY)
        await { model.getUiState().value is SpotsScreenState.Content }
        return model to model.getUiState().value as SpotsScreenState.Content
    }

    @Test fun job16_theGpsMenuPicksACourseOfTheHost() {
        val menu = screen<GalviVioViewModel>("facilityId" to FACILITY)
        assertEquals(listOf(MenuItemType.TEE_BOXES, MenuItemType.GREENS, MenuItemType.DRIVING_RANGE), menu.menuItems.value.items.map { it.type })
        menu.onMenuItemClick(menu.menuItems.value.items[1])
        await { menu.menuEvents.value is MenuEvent.ItemSelectedEvent }

        // A host with several courses lists them; a host with one course picks it at once.
        val courses = screen<SelectCourseViewModel>("facilityId" to FACILITY)
        courses.reloadData()
        await { courses.courseListState.value is CourseListState.Loaded }
        assertEquals(listOf("North", "South"), (courses.courseListState.value as CourseListState.Loaded).courses.map { it.title })
        val single = screen<SelectCourseViewModel>("facilityId" to 102)
        single.reloadData()
        await { single.courseEvents.value is CourseEvent.CourseSelected }
        assertEquals(1021, (single.courseEvents.value as CourseEvent.CourseSelected).id)
    }

    @Test fun job17_aGreenLocationIsStoredAndShownAgainAndATeeBoxMoves() {
        val (model, content) = greens(type = 0)
        // Hole 1 has no location yet: every green shows it is not set.
        val center = content.spots.filterIsInstance<MapMarker.Green>().first { it.type == LocationType.GREEN_CENTER }
        assertTrue(center.status is NameState.NotSet)
        assertEquals("No coordinates", center.status.title)
        model.onItemClick(center)
        await { model.getPendingAction().value is SpotAction.SetMapLocation }

        val map = screen<GreenLocationMapViewModel>("courseId" to NORTH, "holesCount" to 0, "holeId" to HOLE_1, "facilityId" to FACILITY)
        await { map.view.value is GreenLocationViewState.Content }
        // The device has no location here until a setting gives one.
        map.onMyLocationClick()
        await { map.eventsFlow.value is GreenLocationEvent.LocationUnavailable }
        map.acknowledgeEvent()
        System.setProperty(LocationUpdatesService.LOCATION_PROPERTY, "41.8812,-87.6301")
        map.onMyLocationClick()
        await { map.eventsFlow.value is GreenLocationEvent.MoveCamera }
        map.onSaveClick(LatLng(41.8812, -87.6301))
        await { map.uiEvents.value is DialogState.Success }
        val stored = backend.gps.holes.getValue(HOLE_1).greens.single()
        assertEquals(LocationType.GREEN_CENTER.value, stored.type)
        assertEquals(41.8812, stored.latitude, 1e-9)

        // Reopened, the list shows the centre of the green set.
        val (_, reopened) = greens(type = 0)
        val centerAgain = reopened.spots.filterIsInstance<MapMarker.Green>().first { it.type == LocationType.GREEN_CENTER }
        assertEquals(NameState.Named("Coordinates set"), centerAgain.status)

        // Tee boxes: the back tee moves to the point saved on the map.
        val (teeModel, tees) = greens(type = 1)
        val back = tees.spots.filterIsInstance<MapMarker.TeeBox>().first()
        teeModel.onItemClick(back)
        await { teeModel.getPendingAction().value is SpotAction.SetMapLocation }
        val teeMap = screen<GreenLocationMapViewModel>("courseId" to NORTH, "holesCount" to 0, "holeId" to HOLE_1, "facilityId" to FACILITY)
        await { teeMap.view.value is GreenLocationViewState.Content }
        teeMap.onSaveClick(LatLng(41.9, -87.7))
        await { teeMap.uiEvents.value is DialogState.Success }
        val tee = backend.gps.holes.getValue(HOLE_1).teeBoxes.first { it.teeBoxId == back.id }
        assertEquals(41.9, tee.latitude, 1e-9)
        assertEquals(-87.7, tee.longitude, 1e-9)
    }

    @Test fun job18_aHolePhotoIsAddedAndRemoved() {
        val (model, content) = greens(type = 0)
        model.onItemClick(content.spots.filterIsInstance<MapMarker.Photo>().single())
        await { model.getPendingAction().value is SpotAction.EditPhotos }
        val photos = screen<SetHolePhotosViewModel>("courseId" to NORTH, "holesCount" to 0, "holeId" to HOLE_1, "facilityId" to FACILITY)
        await { photos.stateFlow.value.title.isNotEmpty() }
        assertEquals("Set holes • Hole 1", photos.stateFlow.value.title)

        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        photos.onPicturesSelected(listOf(picture))
        await { photos.eventsFlow.value is SetHolePhotosEvent.OpenCropper }
        val key = (photos.eventsFlow.value as SetHolePhotosEvent.OpenCropper).pictures.single()
        photos.onPictureCropped(listOf(CroppedPicture(key, picture)))
        await { backend.gps.holes.getValue(HOLE_1).pictures.size == 1 }
        await { photos.stateFlow.value.pictures.singleOrNull() is ImageKey.Remote }
        assertEquals(backend.gps.holes.getValue(HOLE_1).pictures.single(), (photos.stateFlow.value.pictures.single() as ImageKey.Remote).url)

        photos.onDeletePictureClick(key.key)
        await { backend.gps.holes.getValue(HOLE_1).pictures.isEmpty() && photos.stateFlow.value.pictures.isEmpty() }
    }

    @Test fun job19_aDrivingRangeFlagGetsItsLocation() {
        val ranges = screen<SetDrivingRangesViewModel>("id" to RANGE, "holesCount" to 0, "facilityId" to FACILITY)
        await { ranges.pages.value is ListState.Data }
        assertEquals(emptyList<Any>(), (ranges.pages.value as ListState.Data).items)

        // A new flag needs a name and a color before it can be placed.
        ranges.onNewFlagClick()
        await { ranges.dialogState.value is FlagDialog.EditFlag }
        ranges.onFlagNameChange("Red Flag")
        await { (ranges.dialogState.value as FlagDialog.EditFlag).data.name == "Red Flag" }
        assertEquals(false, (ranges.dialogState.value as FlagDialog.EditFlag).data.isButtonEnabled)
        ranges.onFlagColorChange(0xFFD80F0FL)
        await { (ranges.dialogState.value as FlagDialog.EditFlag).data.isButtonEnabled }
        ranges.onFlagEdited((ranges.dialogState.value as FlagDialog.EditFlag).data)
        await { ranges.dialogState.value == FlagDialog.ToSetLocation(FACILITY, RANGE) }

        // The flag map's view model is internal to the app: reached by its name.
        val mapType = Class.forName("com.evsara.admin.presentation.ui.gps.zalvatec.SolriNoLocationMapViewModel").asSubclass(BaseSharedViewModel::class.java)
        val map = screen(mapType, "id" to RANGE, "holesCount" to 0, "facilityId" to FACILITY)
        await { (mapType.getMethod("getViewState").invoke(map) as StateFlow<*>).value is drivingrangestate.SolriNoViewState.Loaded }
        mapType.getMethod("onSaveClick", LatLng::class.java).invoke(map, LatLng(41.881, -87.632))
        await { map.uiEvents.value is DialogState.Success }
        val flag = backend.gps.ranges.getValue(FACILITY).single { it.id == RANGE }.flags.single()
        assertEquals("Red Flag", flag.name)
        assertEquals("D80F0F", flag.color)
        assertEquals(41.881, flag.latitude, 1e-9)
        // The range's list shows the new flag.
        await { (ranges.pages.value as? ListState.Data)?.items?.map { it.name } == listOf("Red Flag") }
    }

    private companion object {
        const val FACILITY = 101
        const val NORTH = 1011
        const val HOLE_1 = 101101
        const val RANGE = 1011
    }
}
