package com.evsara.admin.presentation.ui.gps

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelStore
import app.image.key.ImageKey
import backend.GpsEndpoints
import com.evsara.admin.presentation.ui.gps.setphotos.SetHolePhotosViewModel
import com.evsara.admin.presentation.ui.app.SignedInAppTest
import java.io.File
import location.LocationUpdatesService
import locationtypes.LocationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.transition.formatHexColor
import app.ui.colorpicker.getColorPalette
import androidx.compose.ui.graphics.toArgb
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Jobs 16-19 from the app's start: sign in against the stand-in backend, open Home's GPS item (facility 101:
 * courses North and South, range "Main Range") and use the GPS screens. A screen tall enough to show every
 * row of a hole at once; the device's location comes from the location stand-in's setting.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class GpsJobsTest : SignedInAppTest() {
    @After fun clearLocation() {
        System.clearProperty(LocationUpdatesService.LOCATION_PROPERTY)
    }

    private fun click(text: String) {
        awaitText(text)
        compose.onNodeWithText(text).performClick()
    }

    /** Home's GPS item, then the menu's [item]. */
    private fun openGps(item: String) {
        signInToHome()
        click("Manage GPS")
        click(item)
    }

    /** The map's my-location button with the device at [latitude],[longitude], then save that point. */
    private fun saveMyLocation(latitude: Double, longitude: Double) {
        System.setProperty(LocationUpdatesService.LOCATION_PROPERTY, "$latitude,$longitude")
        awaitText("Save location")
        compose.onNodeWithTag("myLocation").performClick()
        compose.waitForIdle()
        click("Save location")
    }

    /** The saved alert over a screen's top rows has gone. */
    private fun awaitSavedAlertGone() = compose.waitUntil(10_000) { compose.onAllNodesWithText("was saved", substring = true).fetchSemanticsNodes().isEmpty() }

    /**
     * Back from a course's list to the GPS menu (whose greens item shares the list's title), once the
     * saved alert over the menu's top rows has gone.
     */
    private fun backToMenu() {
        awaitSavedAlertGone()
        app!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { exists("Set driving ranges") && compose.onAllNodesWithText("Set greens").fetchSemanticsNodes().size == 1 }
    }

    /**
     * Set photos' Add picture: the gallery answers with a picture file, kept whole by the crop step; returns once the
     * hole holds [count] pictures at the backend and the screen holds each with its uploaded URL (a picture still
     * uploading is only dropped from the screen on delete, and uploaded again with the next one).
     */
    private fun addGalleryPicture(count: Int) {
        val file = File(context.cacheDir, "hole.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // A while after the last pick: the app's click throttle drops a click within 300 ms of the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        click("Add picture")
        click("Choose from gallery")
        compose.waitForIdle()
        app!!.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // The picture is read on an IO thread: a loaded machine may take a while.
        compose.waitUntil(30_000) { exists("Done") }
        click("Done")
        compose.waitUntil(30_000) { backend.gps.holes.getValue(HOLE_1).pictures.size == count }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            photosModel().stateFlow.value.pictures.let { pictures -> pictures.size == count && pictures.all { it is ImageKey.Remote } }
        }
    }

    /** The open Set photos screen's view model, from the store that navigation keeps for each screen on the back stack. */
    private fun photosModel(): SetHolePhotosViewModel {
        lateinit var model: SetHolePhotosViewModel
        app!!.onActivity { activity ->
            val navigation = activity.viewModelStore.keys().mapNotNull { activity.viewModelStore[it] }.single { it.javaClass.simpleName == "NavControllerViewModel" }
            val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<*, *>
            model = stores.values.map { it as ViewModelStore }.flatMap { store -> store.keys().mapNotNull { store[it] } }
                .filterIsInstance<SetHolePhotosViewModel>().single()
        }
        return model
    }

    /** The range screen's Add: a flag named [name] in a colour of the palette, saved at the device's location. */
    private fun addFlag(name: String, latitude: Double, longitude: Double) {
        click("Add")
        awaitText("Flag name")
        compose.onNode(hasSetTextAction()).performTextInput(name)
        // A name alone is not enough: a color is picked from the palette's swatches.
        click("Pick a color")
        awaitText("OK")
        val inPicker = hasClickAction() and hasAnyAncestor(hasAnyDescendant(hasText("OK")))
        val swatch = compose.onAllNodes(inPicker).fetchSemanticsNodes().indexOfFirst { SemanticsProperties.Text !in it.config }
        compose.onAllNodes(inPicker)[swatch].performClick()
        click("OK")
        click("Done")
        saveMyLocation(latitude, longitude)
    }

    /** Back to Home from a screen [screens] steps into Manage GPS, then Home's current host from [from] to [to]. */
    private fun switchHost(screens: Int, from: String, to: String) {
        awaitSavedAlertGone()
        repeat(screens) { app!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
        awaitText("Manage GPS")
        compose.onNode(hasText(from) and hasClickAction()).performClick()
        // The host picker names each host with its kind.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(to, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(to, substring = true) and hasClickAction()).performClick()
        compose.waitUntil(10_000) { exists(to) && !exists(from) }
        click("Manage GPS")
        click("Set driving ranges")
    }

    @Test fun job16_theGpsMenuListsTheHostsCourses() {
        openGps("Set greens")
        awaitText("North")
        compose.onNodeWithText("South").assertExists()
    }

    @Test fun job17_aGreenLocationIsStoredAndShownAgainAndATeeBoxMoves() {
        openGps("Set greens")
        click("North")
        // Hole 1 has no location yet: every green row shows it is not set.
        awaitText("Center of green")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("No coordinates").fetchSemanticsNodes().size == 5 }
        // The "Set" buttons follow the rows: pin, front, center, ...
        compose.onAllNodesWithText("Set")[2].performClick()
        // The device has no location until the location stand-in's setting gives one.
        awaitText("Save location")
        compose.onNodeWithTag("myLocation").performClick()
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "The device location is not available." }
        saveMyLocation(41.8812, -87.6301)
        compose.waitUntil(10_000) { backend.gps.holes.getValue(HOLE_1).greens.isNotEmpty() }
        val stored = backend.gps.holes.getValue(HOLE_1).greens.single()
        assertEquals(LocationType.GREEN_CENTER.value, stored.type)
        assertEquals(41.8812, stored.latitude, 1e-9)

        // Back on the list, and again after reopening the course, the centre of the green shows it is set.
        awaitText("Coordinates set")
        backToMenu()
        click("Set greens")
        click("North")
        awaitText("Coordinates set")
        assertEquals(4, compose.onAllNodesWithText("No coordinates").fetchSemanticsNodes().size)

        // Tee boxes: the first tee box moves to the point saved on the map.
        backToMenu()
        click("Set tee boxes")
        click("North")
        val tee = backend.gps.holes.getValue(HOLE_1).teeBoxes.first()
        awaitText("Update")
        compose.onAllNodesWithText("Update")[0].performClick()
        saveMyLocation(41.9, -87.7)
        compose.waitUntil(10_000) { tee.latitude == 41.9 }
        assertEquals(-87.7, tee.longitude, 1e-9)
    }

    @Test fun job17_aHolesPinPlacementIsSavedAndNewSpotAsksForAName() {
        openGps("Set greens")
        click("North")
        click("Set text")
        // The picker starts on the first placement.
        awaitText("Pin placement")
        click("Front")
        click("Middle")
        click("Save")
        compose.waitUntil(10_000) { backend.gps.holes.getValue(HOLE_1).pinPlacement == 2 }
        awaitText("The pin placement was saved.")
        awaitText("Update text")
        // The list's first button, under the saved alert, adds a spot: its name first.
        awaitSavedAlertGone()
        click("New spot")
        awaitText("Name")
    }

    @Test fun job18_aHolePhotoIsAddedAndRemoved() {
        openGps("Set greens")
        click("North")
        click("Set photos")
        awaitText("Set holes • Hole 1")
        addGalleryPicture(1)

        click("Options")
        click("Delete photo")
        compose.waitUntil(10_000) { backend.gps.holes.getValue(HOLE_1).pictures.isEmpty() }
    }

    @Test fun job18_aThirdPhotoIsStoredThirdAndAllShowAfterSave() {
        openGps("Set greens")
        click("North")
        awaitText("No photo")
        click("Set photos")
        addGalleryPicture(1)
        addGalleryPicture(2)
        val firstTwo = backend.gps.holes.getValue(HOLE_1).pictures.toList()
        addGalleryPicture(3)
        assertEquals(firstTwo, backend.gps.holes.getValue(HOLE_1).pictures.take(2))

        // Saved: the hole's row and its photo screen show the pictures the backend holds.
        click("Save")
        awaitText("Photo set")
        awaitSavedAlertGone()
        click("Set photos")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Options").fetchSemanticsNodes().size == 3 }
    }

    @Test fun job18_aPhotoAddedAfterDeletingTheMiddleOneIsKeptWithTheOthers() {
        openGps("Set greens")
        click("North")
        click("Set photos")
        addGalleryPicture(1)
        addGalleryPicture(2)
        addGalleryPicture(3)
        val (first, _, third) = backend.gps.holes.getValue(HOLE_1).pictures.toList()

        // The middle photo deleted, one more added: three photos on the screen, all three kept by Save.
        compose.onAllNodesWithText("Options")[1].performClick()
        click("Delete photo")
        compose.waitUntil(10_000) { backend.gps.holes.getValue(HOLE_1).pictures.size == 2 }
        addGalleryPicture(3)
        assertEquals(3, compose.onAllNodesWithText("Options").fetchSemanticsNodes().size)
        click("Save")
        awaitText("The hole photos were saved.")
        val saved = backend.gps.holes.getValue(HOLE_1).pictures
        assertEquals(3, saved.size)
        assertEquals(listOf(first, third), saved.take(2))
    }

    @Test fun job19_aDrivingRangeFlagGetsItsLocation() {
        // The host's one range opens at once.
        openGps("Set driving ranges")
        addFlag("Red Flag", 41.881, -87.632)

        compose.waitUntil(10_000) { backend.gps.ranges.getValue(FACILITY).single { it.id == RANGE }.flags.isNotEmpty() }
        val flag = backend.gps.ranges.getValue(FACILITY).single { it.id == RANGE }.flags.single()
        assertEquals("Red Flag", flag.name)
        assertTrue(flag.color in getColorPalette().map { formatHexColor(it.toArgb().toLong()) })
        assertEquals(41.881, flag.latitude, 1e-9)
        // The range's list shows the new flag.
        awaitText("Red Flag")
    }

    @Test fun job19_eachHostsRangePickerOffersItsOwnRanges() {
        backend.gps.ranges.getValue(FACILITY) += GpsEndpoints.Range(RANGE + 1, "Practice Tee", mutableListOf())
        openGps("Set driving ranges")
        awaitText("Practice Tee")
        click("Cancel")

        // Lakeside Links' one range opens at once, and a flag saved on it is stored.
        switchHost(1, "Pine Hollow Golf Club", "Lakeside Links")
        addFlag("Blue Flag", 42.05, -87.68)
        compose.waitUntil(10_000) { backend.gps.ranges.getValue(102).single().flags.isNotEmpty() }

        // Back on Pine Hollow (from the range's list), its two ranges only.
        awaitText("Coordinates set")
        switchHost(2, "Lakeside Links", "Pine Hollow Golf Club")
        awaitText("Practice Tee")
        assertEquals(1, compose.onAllNodesWithText("Main Range").fetchSemanticsNodes().size)
    }

    private companion object {
        const val FACILITY = 101
        const val HOLE_1 = 101101
        const val RANGE = 1011
    }
}
