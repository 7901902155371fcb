/*
 * Covers choosing regions, districts and communities, and the alarm cards on the main screen.
 * Screens are started through Robolectric, and each click that opens a screen is followed by
 * next(), which pops that start and builds the activity. Lists fill asynchronously, so row() waits
 * for enough items and for a bound holder before it returns a view. Saves are checked in two
 * places: the test server's locations for the current push token and the settings repository. The
 * card tests run the data use case first, so MainActivity starts with the data already loaded.
 */
package ua.com.sydetix.airalarm.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ua.com.sydetix.airalarm.AppTest
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.alarm.AlarmAdapter
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.ui.region.RegionActivity
import ua.com.sydetix.airalarm.ui.region.RegionViewModel
import ua.com.sydetix.airalarm.ui.splash.SplashActivity
import ua.com.sydetix.airalarm.utils.SharedAlarmSettings
import ua.com.sydetix.airalarm.utils.Status
import ua.com.sydetix.domain.repository.SettingsRepository
import ua.com.sydetix.domain.usecase.data.GetDataUseCase

/** J2 (choose the regions to follow) and J5 (alarm cards). */
class RegionsAndAlarmCardsTest : AppTest() {

    private val settings get() = koin<SettingsRepository>()
    /**
     * The push token keys the server's saved locations; reading result directly requires the token
     * task to have completed already.
     */
    private val token get() = koin<FirebaseMessaging>().token.result

    private fun <T : Activity> start(c: Class<T>, i: Intent? = null) = Robolectric.buildActivity(c, i).setup().get()

    /** Starts the activity [a] asked for, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun next(a: Activity): Activity = shadowOf(a).nextStartedActivity.let { start(Class.forName(it.component!!.className) as Class<Activity>, it) }

    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.recycler_view)

    /** Row [i] of [a]'s list, scrolled into view once the list has more than [i] rows. */
    private fun row(a: Activity, i: Int): View {
        val rv = list(a)
        // Waits for more than i items, scrolls, then waits for a holder, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        idleUntil { (rv.adapter?.itemCount ?: 0) > i }
        rv.scrollToPosition(i)
        idleUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * row(a, 0) only waits for the first data to arrive; the item count is read after it, so every
     * row is included.
     */
    private fun names(a: Activity) = row(a, 0).let { 0 until list(a).adapter!!.itemCount }.map {
        row(a, it).findViewById<TextView>(R.id.tv_region).text.toString()
    }

    private fun box(a: Activity, i: Int) = row(a, i).findViewById<CompoundButton>(R.id.materialCheckBox)

    /** The district screen of region row [r], from the region list started with [extra]. */
    private fun districts(r: Int, extra: Int? = null): Activity {
        // The extra is added only when given, so a plain start carries no EXTRA and behaves as a
        // new choice, not an edit.
        val regions = start(RegionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RegionActivity::class.java)
            .apply { extra?.let { putExtra(RegionActivity.EXTRA, it) } })
        row(regions, r).performClick()
        return next(regions)
    }

    private fun saveAndOpenSplash(a: Activity) {
        // Next must already be visible, which a selection brings about, before it is tapped.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btn_next).visibility)
        a.findViewById<View>(R.id.btn_next).performClick()
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun choosingACommunitySavesItOnTheBackendAndLocally() {
        val regions = start(RegionActivity::class.java)
        assertEquals(listOf("Kyiv City", "Kyiv Oblast", "Lviv Oblast", "Kharkiv Oblast"), names(regions))
        val image = row(regions, 0).findViewById<ImageView>(R.id.imageView)
        idleUntil { image.drawable != null }
        assertEquals(R.drawable.ic_placeholder, shadowOf(image.drawable).createdFromResId)
        // Row 1 opens Kyiv Oblast, then row 1 of its districts opens Bucha district, and row 1 of
        // the communities, Irpin community, is ticked.
        row(regions, 1).performClick()
        val districts = next(regions)
        assertEquals(listOf("Kyiv Oblast", "Bucha district", "Brovary district", "Obukhiv district"), names(districts))
        row(districts, 1).performClick()
        val communities = next(districts)
        assertEquals(listOf("Bucha community", "Irpin community", "Bucha district"), names(communities))
        row(communities, 1).performClick()
        assertTrue(box(communities, 1).isChecked)
        saveAndOpenSplash(communities)
        // That one pick becomes one id on the server and in the saved regions, with a matching
        // shelter entry.
        assertEquals(listOf("140102"), server.savedLocations(token))
        assertEquals(listOf(140102), settings.getSavedRegions())
        assertEquals(listOf(14), settings.getSavedShelters())
    }

    @Test
    fun thePickRowSavesTheWholeRegion() {
        val districts = districts(3)
        // Row 0 of a district list stands for the region itself, so ticking it saves the whole
        // region, 22.
        row(districts, 0).performClick()
        assertTrue(box(districts, 0).isChecked)
        // Rebinding row 0 must keep its tick, so the checked state has to survive a rebind.
        list(districts).adapter!!.notifyItemChanged(0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(box(districts, 0).isChecked)
        saveAndOpenSplash(districts)
        assertEquals(listOf("22"), server.savedLocations(token))
        assertEquals(listOf(22), settings.getSavedRegions())
        assertEquals(listOf(22), settings.getSavedShelters())
    }

    @Test
    fun editDropsTheOldIdAndKeepsTheOtherSavedOnes() {
        // Two communities are saved, and opening with extra 140102 edits that one.
        settings.saveRegions(listOf(140101, 140102))
        val districts = districts(1, extra = 140102)
        row(districts, 1).performClick()
        val communities = next(districts)
        // The other saved community shows ticked and locked, and the edited one starts unticked;
        // row 2 is the district, so 1401 replaces 140102 and 140101 is kept.
        assertTrue(box(communities, 0).isChecked)
        assertFalse(box(communities, 0).isEnabled)
        assertFalse(box(communities, 1).isChecked)
        row(communities, 2).performClick()
        saveAndOpenSplash(communities)
        assertEquals(listOf("140101", "1401"), server.savedLocations(token))
        assertEquals(listOf(140101, 1401), settings.getSavedRegions())
    }

    @Test
    fun aSaveTheBackendRefusesStoresNothing() {
        val districts = districts(2)
        // The row is fetched before the outage because row() needs the list data.
        val pick = row(districts, 0)
        val before = server.savedLocations(token)
        backendDown {
            pick.performClick()
            districts.findViewById<View>(R.id.btn_next).performClick()
            @Suppress("UNCHECKED_CAST")
            val vm = (districts as BaseActivity<RegionViewModel, *>).viewModel
            // Reaches the view model through BaseActivity's type arguments and waits for ERROR,
            // the point where the save has failed.
            idleUntil { vm.statusRegion.value?.status == Status.ERROR }
        }
        // No screen opens, and neither the server nor the local settings change.
        assertNull(shadowOf(districts).nextStartedActivity)
        assertEquals(before, server.savedLocations(token))
        assertEquals(emptyList<Int>(), settings.getSavedRegions())
    }

    @Test
    fun aFailedLoadOffersRetry() {
        val regions = start(RegionActivity::class.java)
        row(regions, 1).performClick()
        lateinit var districts: Activity
        backendDown {
            districts = next(regions)
            // A failed load shows a dialog; its positive button retries once the backend is back,
            // and the list then fills.
            idleUntil { ShadowDialog.getLatestDialog() != null }
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Kyiv Oblast", "Bucha district", "Brovary district", "Obukhiv district"), names(districts))
        row(districts, 1).performClick()
        val first = ShadowDialog.getLatestDialog()
        lateinit var communities: Activity
        backendDown {
            communities = next(districts)
            // The first dialog can still be the latest one, so the wait compares identity to
            // detect a new dialog.
            idleUntil { ShadowDialog.getLatestDialog() !== first }
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(listOf("Bucha community", "Irpin community", "Bucha district"), names(communities))
    }

    // J5

    private fun alarmScreen(vararg ids: Int): MainActivity {
        settings.saveRegions(ids.toList())
        // Runs the data use case to completion before the activity starts; waiting for row
        // ids.size waits for the card that follows the location cards.
        runBlocking { koin<GetDataUseCase>()() }
        return start(MainActivity::class.java).also { row(it, ids.size) }
    }

    /**
     * The first child of the nav host is the fragment that MainActivity shows on start.
     */
    private fun alarmFragment(a: MainActivity): Fragment =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]

    private fun dialog(a: MainActivity, tag: String): View {
        // Dialogs are added to the alarm fragment's child manager under a tag, so the test waits
        // for the tag before reading the view.
        idleUntil { alarmFragment(a).childFragmentManager.findFragmentByTag(tag) != null }
        return (alarmFragment(a).childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Dots the page indicator draws, from its measured width (6 dp dots, 6 dp apart). */
    private fun dots(a: MainActivity) = a.findViewById<View>(R.id.ar_indicator).run {
        // measure(0, 0) is unspecified in both directions, so this gives the natural width; for 3
        // dots the width is 3 × 6 + 2 × 6 = 30 dp, and (30 + 6) / 12 = 3.
        measure(0, 0)
        ((measuredWidth / resources.displayMetrics.density + 6) / 12).toInt()
    }

    @Test
    fun cardsShowEachSavedLocationsAlarm() {
        // Two locations give two cards plus a trailing card, which is three items and three dots.
        val main = alarmScreen(31, 27)
        val alarm = row(main, 0)
        assertEquals("Kyiv City", text(alarm, R.id.tv_title))
        assertEquals(main.getString(R.string.on_alarm), text(alarm, R.id.tv_alarm))
        assertEquals(R.drawable.ic_info_plane_active, shadowOf(alarm.findViewById<ImageView>(R.id.ic_info_1).drawable).createdFromResId)
        assertEquals(R.drawable.ic_info_art, shadowOf(alarm.findViewById<ImageView>(R.id.ic_info_2).drawable).createdFromResId)
        idleUntil { main.findViewById<TextView>(R.id.tv_time).text.toString().contains("00:00-05:00") }
        assertEquals(3, dots(main))
        alarm.findViewById<View>(R.id.iv_edit).performClick()
        // The edit button passes the card's location id as EXTRA.
        assertEquals(31, shadowOf(main).nextStartedActivity.getIntExtra("EXTRA", -1))
        alarm.findViewById<View>(R.id.iv_info).performClick()
        assertEquals(7, dialog(main, "ALERT_DIALOG").findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        val quiet = row(main, 1)
        assertEquals("Lviv Oblast", text(quiet, R.id.tv_title))
        assertEquals(main.getString(R.string.no_alarm), text(quiet, R.id.tv_alarm))
        assertEquals(View.GONE, quiet.findViewById<View>(R.id.linearLayoutCompat).visibility)
        // The trailing card at index 2 opens the region choice.
        row(main, 2).performClick()
        assertEquals(RegionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun eightLocationsEndWithTheLimitCard() {
        // Eight ids give eight cards plus a limit card at index 8, which is nine items and nine
        // dots.
        val main = alarmScreen(31, 3101, 3102, 14, 1401, 140101, 140102, 1402)
        assertEquals(9, list(main).adapter!!.itemCount)
        assertEquals(9, dots(main))
        assertTrue(row(main, 8).findViewById<View>(R.id.materialTextView12) != null)
    }

    @Test
    fun theSettingsSideStoresTheLocationsFlags() {
        val main = alarmScreen(27)
        val card = row(main, 0)
        // A tap turns the card to its settings side, where the two boxes turn default and critical
        // notifications off for id 27 only.
        card.performClick()
        val side = card.findViewById<View>(R.id.item_alarm_settings)
        assertEquals(View.VISIBLE, side.visibility)
        side.findViewById<View>(R.id.appCompatCheckBox).performClick()
        side.findViewById<View>(R.id.materialCheckBox2).performClick()
        val flags = SharedAlarmSettings(main)
        assertFalse(flags.getDefaultNotification(27))
        assertFalse(flags.getCriticalNotification(27))
    }

    @Test
    fun aCardRecycledForAnotherRowShowsThatRowsSideAndKeepsTheFlags() {
        // Id 27 starts with default notifications off, so the test can show that rebinding leaves
        // the flags unchanged.
        SharedAlarmSettings(RuntimeEnvironment.getApplication()).setDefaultNotification(false, 27)
        val main = alarmScreen(31, 27)
        val card = row(main, 0)
        card.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val holder = list(main).getChildViewHolder(card)
        ((list(main).adapter as ConcatAdapter).adapters[0] as AlarmAdapter).bindViewHolder(holder, 1)
        assertEquals("Lviv Oblast", text(card, R.id.tv_title))
        assertEquals(View.VISIBLE to 1f, card.findViewById<View>(R.id.item_alarm_info).run { visibility to alpha })
        assertEquals(View.GONE, card.findViewById<View>(R.id.item_alarm_settings).visibility)
        val flags = SharedAlarmSettings(main)
        assertTrue(flags.getDefaultNotification(31))
        assertFalse(flags.getDefaultNotification(27))
    }

    @Test
    fun deleteAsksThenRemovesTheLocation() {
        val main = alarmScreen(31, 27)
        // Delete asks through a tagged dialog that names the location; confirming removes it on
        // the server and locally, leaving the Lviv card and the trailing card.
        row(main, 0).findViewById<View>(R.id.btn_delete).performClick()
        val ask = dialog(main, "UNSUB_DIALOG")
        assertEquals(main.getString(R.string.dialog_unsub, "Kyiv City"), text(ask, R.id.tv_info))
        ask.findViewById<View>(R.id.btn_action).performClick()
        idleUntil { list(main).adapter!!.itemCount == 2 }
        assertEquals("Lviv Oblast", text(row(main, 0), R.id.tv_title))
        assertEquals(listOf("27"), server.savedLocations(token))
        assertEquals(listOf(27), settings.getSavedRegions())
    }

    @Test
    fun withTheBackendDownTheEmptyViewShows() {
        settings.saveRegions(listOf(31))
        backendDown {
            val main = start(MainActivity::class.java)
            // With the backend down the cards cannot load, and the empty view is shown instead.
            idleUntil { main.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.empty).visibility)
        }
    }
}
