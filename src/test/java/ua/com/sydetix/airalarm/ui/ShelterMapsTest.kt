/*
 * Drives the shelter map screens under Robolectric against downloaded region data. The first group
 * covers the region list screen, which downloads region files, flags stale ones and deletes them
 * by swipe. The second group covers the home screen's Google map with its markers, its info,
 * filter and region sheets, and its my-location button. Each test seeds region files through
 * SheltersRepository or writes the last-region preference, builds an activity, drives views and
 * idles the main looper, then asserts. The map tests share the lateinit fields main, home and map,
 * which only openHome sets, so each of those tests must call openHome before any helper that reads
 * them.
 */
package ua.com.sydetix.airalarm.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ua.com.sydetix.airalarm.AppTest
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.ui.home.HomeFragment
import ua.com.sydetix.airalarm.ui.maps.MapsActivity
import ua.com.sydetix.domain.repository.SheltersRepository

/** Issue 7: offline shelter maps (J7) and the shelter map (J6). */
class ShelterMapsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each downloaded region is kept as regions/<id>.json in the app's files dir; the tests pair
     * id 22 with Kharkiv Oblast, 31 with Kyiv City and 14 with Kyiv Oblast.
     */
    private fun file(id: Int) = File(app.filesDir, "regions/$id.json")
    /**
     * Downloads one region at a time on the test thread; getOrThrow makes a failed download fail
     * the test here rather than in a later assertion.
     */
    private fun download(vararg ids: Int) =
        runBlocking { ids.forEach { koin<SheltersRepository>().downloadMap(it).getOrThrow() } }
    /**
     * The int under "id" in this preferences file is the region home opens with; tests write it
     * with commit(), which writes synchronously, so the value is stored before the activity is
     * built.
     */
    private val lastRegion get() = app.getSharedPreferences("shared_region", Context.MODE_PRIVATE)

    // J7

    private fun maps(): RecyclerView =
        Robolectric.buildActivity(MapsActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)
            .also { rv -> idleUntil { rv.childCount == 3 } }

    /**
     * Each attached row becomes its region name paired with the resource id its state icon was
     * inflated from. Only children currently laid out are seen, so this relies on all three
     * regions fitting on screen.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }.map {
        it.findViewById<TextView>(R.id.tv_region).text.toString() to
            shadowOf(it.findViewById<ImageView>(R.id.ivDownloaded).drawable).createdFromResId
    }

    /**
     * first() throws when no attached row has that exact name, which fails the test with no
     * assertion message.
     */
    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_region).text == name }

    /**
     * Fakes a leftward swipe across the row: down at 90% of the list width, a short move to 80%,
     * then a jump to x = 10 and up there, each event 50 ms after the previous one. For a 1000 px
     * wide list that gives x = 900, 800, 10, 10 at times t, t+50, t+100, t+150.
     */
    private fun RecyclerView.swipeLeft(name: String) {
        val row = row(name)
        // Vertical centre of the row, in the list's coordinates, so every event stays inside the
        // same row.
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to width * 0.9f, MotionEvent.ACTION_MOVE to width * 0.8f,
            MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f).forEachIndexed { i, (action, x) ->
            dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50L, action, x, y, 0))
        }
        // Runs the main looper for two seconds so the swipe's follow-up work and any dialog it
        // opens are processed before the caller asserts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    }

    /**
     * Gives null unless the latest platform dialog is still showing, so a dismissed dialog never
     * yields a stale title; the title is looked up by AppCompat's alertTitle id.
     */
    private fun dialogTitle() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    @Test
    fun mapsListsRegionsByStateAndTapDownloads() {
        // Regions 31 and 14 are downloaded, then 14's file is dated to the epoch so it is reported
        // as needing an update.
        download(31, 14)
        file(14).setLastModified(0)
        val list = maps()
        // The expected states per row are stale (Kyiv Oblast), current (Kyiv City) and not
        // downloaded (Kharkiv Oblast).
        assertEquals(listOf("Kyiv Oblast" to R.drawable.ic_is_need_up, "Kyiv City" to R.drawable.ic_map_check,
            "Kharkiv Oblast" to R.drawable.ic_map_download), list.rows())

        // Tapping a row that is not downloaded shows the download dialog; the row turns to the
        // check icon once regions/22.json is written.
        list.row("Kharkiv Oblast").performClick()
        assertEquals(app.getString(R.string.alert_download), dialogTitle())
        idleUntil { list.rows().getOrNull(2)?.second == R.drawable.ic_map_check }
        assertTrue(file(22).exists())
        // The names keep their order after the download, so a change of state does not reorder the
        // rows.
        assertEquals(listOf("Kyiv Oblast", "Kyiv City", "Kharkiv Oblast"), list.rows().map { it.first })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun mapsDownloadErrorShowsErrorDialog() {
        val list = maps()
        // Under backendDown, the tap on Kyiv City must end in the error dialog and leave no
        // regions/31.json behind.
        backendDown {
            list.row("Kyiv City").performClick()
            idleUntil { dialogTitle() == app.getString(R.string.error) }
            assertEquals(app.getString(R.string.error), dialogTitle())
            assertFalse(file(31).exists())
        }
    }

    @Test
    fun mapsKeepsTheLastDownloadedMap() {
        // Only region 31 is downloaded, so swiping it must be refused with the delete-error title,
        // and its file stays.
        download(31)
        val list = maps()
        list.swipeLeft("Kyiv City")
        assertEquals(app.getString(R.string.alert_delete_map_title_error), dialogTitle())
        assertTrue(file(31).exists())
    }

    @Test
    fun mapsSwipeDeletesADownloadedMap() {
        // Two maps are present, so deleting one is allowed; only the swiped region's file may go.
        download(31, 22)
        val list = maps()
        list.swipeLeft("Kharkiv Oblast")
        // The delete confirmation is a DialogFragment tagged DELETE_DIALOG, unlike the refusal,
        // which dialogTitle reads as a platform dialog; !! and requireView fail the test if the
        // swipe did not add it or its view is not yet created.
        val dialog = (list.context as MapsActivity).supportFragmentManager.findFragmentByTag("DELETE_DIALOG")!!.requireView()
        assertEquals(app.getString(R.string.dialog_delete, "Kharkiv Oblast"), dialog.findViewById<TextView>(R.id.tv_info).text)
        // The action button deletes regions/22.json, keeps 31 and turns the row back to the
        // download icon.
        dialog.findViewById<View>(R.id.btn_action).performClick()
        idleUntil { list.rows().any { it == "Kharkiv Oblast" to R.drawable.ic_map_download } }
        assertFalse(file(22).exists())
        assertTrue(file(31).exists())
    }

    // J6

    private lateinit var main: MainActivity
    /**
     * Set by openHome together with main and map.
     */
    private lateinit var home: HomeFragment
    /**
     * Filled only by the getMapAsync callback, so it is usable only after openHome's wait has seen
     * it initialized.
     */
    private lateinit var map: GoogleMap

    /**
     * Starts MainActivity, selects the home tab, finds the HomeFragment and then waits until the
     * map exists and shows exactly that many markers. ::map.isInitialized is checked first so the
     * wait never reads map before the callback has set it.
     */
    private fun openHome(markers: Int) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeFragment
        // Lets the navigation to the home destination run before the fragment lookup below.
        ShadowLooper.idleMainLooper()
        // The nav host's primary navigation fragment is the current destination; the cast fails
        // the test if it is not HomeFragment.
        home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        home.requireView().findViewById<MapView>(R.id.map).getMapAsync { map = it }
        idleUntil { ::map.isInitialized && map.markers.size == markers }
    }

    private fun homeView(id: Int) = home.requireView().findViewById<View>(id)
    /**
     * Sheets are looked up by tag in home's child fragment manager; !! fails the test when the
     * sheet was not opened.
     */
    private fun sheet(tag: String) = home.childFragmentManager.findFragmentByTag(tag)!!.requireView()
    /**
     * Each attached row of the sheet's list becomes its label paired with whether its checkbox is
     * checked.
     */
    private fun View.rowTexts(): List<Pair<String, Boolean>> = findViewById<RecyclerView>(R.id.recyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tv_region).text.toString() to it.findViewById<CheckBox>(R.id.materialCheckBox).isChecked
        }
    }
    /**
     * Clicks the first attached row whose label equals text, then idles the main looper once so
     * the click's effects run.
     */
    private fun View.clickRow(text: String) = findViewById<RecyclerView>(R.id.recyclerView).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_region).text == text }.performClick()
        ShadowLooper.idleMainLooper()
    }
    /**
     * Matches on exact latitude, so the argument must equal the coordinate the map holds, with no
     * tolerance.
     */
    private fun marker(lat: Double) = map.markers.first { it.position.latitude == lat }

    @Test
    fun homeShowsTheLastChosenRegionsSheltersAndMarkerInfo() {
        // Region 14 is stored as the last region, so home opens on it and expects its 2 markers,
        // where region 31 gives 3 markers in the other tests.
        download(31, 14)
        lastRegion.edit().putInt("id", 14).commit()
        openHome(markers = 2)
        assertEquals("Київська область", (homeView(R.id.btn_region) as TextView).text)
        assertEquals(LatLng(50.5433, 30.2120), marker(50.5433).position)
        // The camera target is checked only to within 0.01 degrees on each axis.
        assertEquals(50.525, map.cameraPosition.target.latitude, 0.01)
        assertEquals(30.231, map.cameraPosition.target.longitude, 0.01)

        // Clicking a marker opens the INFO_DIALOG sheet for that shelter.
        map.clickMarker(marker(50.5433))
        ShadowLooper.idleMainLooper()
        val info = sheet("INFO_DIALOG")
        assertEquals("Буча, вул. Енергетиків, 5", info.findViewById<TextView>(R.id.tv_address).text)
        // Of the four detail rows, only the location row is visible for this marker.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), listOf(R.id.tv_location_container,
            R.id.tv_person_container, R.id.tv_product_container, R.id.tv_phone_container).map { info.findViewById<View>(it).visibility })
        // The started intent carries the real one under EXTRA_INTENT, and the mailto address sits
        // in that intent's selector, not in its data.
        info.findViewById<View>(R.id.btn_faq).performClick()
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@mail.example", mail.selector!!.dataString)
        info.findViewById<View>(R.id.btn_open).performClick()
        val geo = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The geo URI holds the coordinates both as its path and in q, followed by the address in
        // parentheses; 30.2120 prints as 30.212 because the double drops the trailing zero.
        assertEquals("geo:50.5433,30.212?q=50.5433,30.212(Буча, вул. Енергетиків, 5)", geo.dataString)
    }

    @Test
    fun homeFilterShowsOnlyTheChosenCategory() {
        download(31)
        // Only region 31 is downloaded, so home opens on it with 3 markers.
        openHome(markers = 3)
        homeView(R.id.btn_menu).performClick()
        ShadowLooper.idleMainLooper()
        val filter = sheet("FILTER_DIALOG")
        // The filter opens with All checked and one unchecked row per category.
        assertEquals(listOf("All" to true, "Shelter" to false, "Shelter Wi-Fi" to false), filter.rowTexts())
        // Choosing one category leaves only that category's single marker, whose latitude is then
        // compared exactly.
        filter.clickRow("Shelter Wi-Fi")
        idleUntil { map.markers.size == 1 }
        assertEquals(50.4647, map.markers.single().position.latitude, 0.0)

        map.clickMarker(map.markers.single())
        ShadowLooper.idleMainLooper()
        val info = sheet("INFO_DIALOG")
        assertEquals("Укриття Wi-Fi", info.findViewById<TextView>(R.id.btn_type).text)
        // The description is a Spanned whose only URLSpan is a tel: link, so the test fails if the
        // phone number is not linked or a second link appears.
        val desc = info.findViewById<TextView>(R.id.tv_desc).text as Spanned
        assertEquals("tel:+380 (044) 000 0002", desc.getSpans(0, desc.length, URLSpan::class.java).single().url)
    }

    @Test
    fun homeRegionSwitchIsRemembered() {
        download(31, 22)
        // Home opens on region 31, with 3 markers.
        lastRegion.edit().putInt("id", 31).commit()
        openHome(markers = 3)
        homeView(R.id.btn_region).performClick()
        ShadowLooper.idleMainLooper()
        val regions = sheet("CITY_DIALOG")
        // For kyiv = true the expected set is Kyiv City checked and Kharkiv Oblast unchecked;
        // false swaps the two. Sets are compared, so row order does not matter.
        val checked = { kyiv: Boolean -> setOf("Kyiv City" to kyiv, "Kharkiv Oblast" to !kyiv) }
        idleUntil { regions.rowTexts().toSet() == checked(true) }
        assertEquals(checked(true), regions.rowTexts().toSet())
        // Clicking Kharkiv Oblast moves the single check to it.
        regions.clickRow("Kharkiv Oblast")
        idleUntil { regions.rowTexts().toSet() == checked(false) }
        assertEquals(checked(false), regions.rowTexts().toSet())
        // The sheet's button opens MapsActivity, the region download list.
        regions.findViewById<View>(R.id.materialButton).performClick()
        assertEquals(MapsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Closing the sheet applies the choice: home shows the 2 markers of region 22, all below
        // latitude 50, names that region on its button and stores 22 under "id".
        regions.findViewById<View>(R.id.iv_close).performClick()
        idleUntil { map.markers.size == 2 && map.markers.all { it.position.latitude < 50.0 } }
        assertEquals("Харківська область", (homeView(R.id.btn_region) as TextView).text)
        assertEquals(22, lastRegion.getInt("id", 0))
    }

    @Test
    fun homeMyLocationAsksForPermissionThenMovesToTheDevice() {
        download(31)
        openHome(markers = 3)
        val camera = map.cameraPosition
        // Only fine location is expected in the request.
        val fine = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // The first tap only requests the permission; the location layer stays off and the camera
        // stays where it was.
        homeView(R.id.btn_my_loc).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(fine.toList(), request.requestedPermissions.toList())
        assertFalse(map.isMyLocationEnabled)
        assertEquals(camera, map.cameraPosition)

        // The grant is recorded in the shadow application before the result is delivered by
        // calling onRequestPermissionsResult directly, so later permission checks also pass.
        shadowOf(app).grantPermissions(*fine)
        main.onRequestPermissionsResult(request.requestCode, fine, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(map.isMyLocationEnabled)
        // Sets a last known GPS fix; the second tap must then centre the camera on it at zoom 15.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 49.84; longitude = 24.03 })
        homeView(R.id.btn_my_loc).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(LatLng(49.84, 24.03), map.cameraPosition.target)
        assertEquals(15f, map.cameraPosition.zoom)
    }
}
