/*
 * Exercises the info list, the settings hub and the screens it opens: language, alarm and clear
 * sounds, donations and about. rows() compares RecyclerView childCount, which counts only laid-out
 * rows, so the screen height decides whether the expected counts can be reached. Each open() call
 * builds a new MainActivity, and navigation is checked by popping the next started activity from
 * the application shadow. The sound tests read the stored choices through SharedAlarm and reach
 * the activity's player by reflection.
 */
package ua.com.sydetix.airalarm.ui

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowLooper
import ua.com.sydetix.airalarm.AppTest
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.ui.about.AboutActivity
import ua.com.sydetix.airalarm.ui.donate.DonatesActivity
import ua.com.sydetix.airalarm.ui.maps.MapsActivity
import ua.com.sydetix.airalarm.ui.settings.SettingsFragment
import ua.com.sydetix.airalarm.ui.settings.sound.alarm.SettingsAlarmActivity
import ua.com.sydetix.airalarm.ui.settings.sound.clear.SettingsClearActivity
import ua.com.sydetix.airalarm.utils.SharedAlarm
import java.io.File

/** J8-J13: info contacts, settings hub, language, sounds, donations, about (a tall screen shows every row). */
@Config(qualifiers = "h800dp")
class SettingsJobsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun playableSounds() = ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(1000, 0) }

    /** MainActivity with [item] chosen in the bottom navigation; gives the shown fragment's view. */
    private fun open(item: Int): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        // The navigation commits asynchronously, and fragment() returns null until a child exists.
        idleUntil { fragment(main)?.view != null }
        return fragment(main)!!.requireView()
    }

    private fun fragment(main: MainActivity): Fragment? = main.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.firstOrNull()

    private fun rows(root: View, count: Int): RecyclerView =
        root.findViewById<RecyclerView>(R.id.recycler_view).also { rv ->
            idleUntil { rv.childCount == count }
            // childCount counts only attached rows, so the wait succeeds only when all of them are
            // laid out.
            assertEquals(count, rv.childCount)
        }

    private fun texts(rv: RecyclerView, id: Int) =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The started intent carries the real one in EXTRA_INTENT, as a chooser does; this unwraps it.
     */
    private fun chosen(): Intent = started().getParcelableExtra(Intent.EXTRA_INTENT)!!

    /**
     * Reads the private lazy delegate field, and calling value creates the player if it does not
     * exist yet.
     */
    private fun player(activity: Activity) = activity.javaClass.getDeclaredField("mediaPlayer\$delegate")
        .apply { isAccessible = true }.get(activity).let { shadowOf((it as Lazy<*>).value as MediaPlayer) }

    @Test
    fun infoListsContactsAndEachKindOpensItsApp() {
        val rv = rows(open(R.id.infoFragment), 4)
        assertEquals(listOf("Rescue service", "App hotline", "Support", "News channel"), texts(rv, R.id.tv_title))
        rv.getChildAt(0).performClick()
        chosen().let { assertEquals(Intent.ACTION_DIAL to "tel:101", it.action to it.dataString) }
        rv.getChildAt(2).performClick()
        chosen().let { assertEquals(Intent.ACTION_SENDTO to "mailto:support@example.org", it.action to it.dataString) }
        rv.getChildAt(3).performClick()
        chosen().let { assertEquals(Intent.ACTION_VIEW to "https://t.me/example_alarm_news", it.action to it.dataString) }
    }

    @Test
    fun settingsShowsSoundsVersionAndOpensItsRows() {
        val root = open(R.id.settingsFragment)
        assertEquals("Siren", root.findViewById<TextView>(R.id.switch_alarm).text)
        assertEquals("Siren", root.findViewById<TextView>(R.id.switch_alarm_clear).text)
        assertEquals("Version 3.2", root.findViewById<TextView>(R.id.versionCode).text)
        // Each row opens its own screen; started() pops one start per click, so every check sees
        // only that click.
        mapOf(R.id.tv_alarm_sound to SettingsAlarmActivity::class.java, R.id.tv_alarm_sound_clear to SettingsClearActivity::class.java,
            R.id.tv_region to MapsActivity::class.java, R.id.btn_donate to DonatesActivity::class.java,
            R.id.tv_app to AboutActivity::class.java).forEach { (id, screen) ->
            root.findViewById<View>(id).performClick()
            assertEquals(screen.name, started().component!!.className)
        }
        root.findViewById<View>(R.id.sydeTixImage).performClick()
        assertEquals(Intent.ACTION_VIEW, started().action)
        // With no outdated map present, the update mark stays hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.iv_update).visibility)
    }

    @Test
    fun updateMarkStaysHiddenWhenTheRegionCheckFails() = backendDown {
        // Exceptions thrown on this thread during the failed check are collected instead of going
        // to the default handler, and the finally block restores the original handler for later
        // tests.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val root = open(R.id.settingsFragment)
            val settings = fragment(root.context as MainActivity) as SettingsFragment
            // A null update flag is the state left after the failed check.
            idleUntil { settings.viewModel.isNeedUpdate.value == null }
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(View.GONE, root.findViewById<View>(R.id.iv_update).visibility)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun updateMarkShowsForAnOutdatedRegionAndTenTapsShowTheToken() {
        // Modification time 0 makes the map as old as possible, so it counts as outdated.
        File(app.filesDir, "regions/31.json").apply { parentFile!!.mkdirs(); writeText("{}"); setLastModified(0) }
        val root = open(R.id.settingsFragment)
        idleUntil { root.findViewById<View>(R.id.iv_update).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.iv_update).visibility)
        val token = root.findViewById<TextView>(R.id.mtv_dev_mode)
        // Nine taps leave the token hidden; the tenth shows the current push token, and tapping
        // the token copies it to the clipboard.
        repeat(9) { root.findViewById<View>(R.id.imageView2).performClick() }
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, token.visibility)
        root.findViewById<View>(R.id.imageView2).performClick()
        idleUntil { token.visibility == View.VISIBLE }
        assertEquals(FirebaseMessaging.getInstance().token.result, token.text.toString())
        token.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(token.text.toString(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun languageSheetSwitchesTheAppLocaleAndTheNamesFollow() {
        val root = open(R.id.settingsFragment)
        // English is set first so the sheet opens with en ticked, whatever locale state came
        // before.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
        root.findViewById<View>(R.id.tv_lang).performClick()
        ShadowLooper.idleMainLooper()
        val main = root.context as MainActivity
        val sheet = fragment(main)!!.parentFragmentManager.findFragmentByTag("FILTER_DIALOG") as BottomSheetDialogFragment
        val sheetView = sheet.requireView()
        assertTrue(sheetView.findViewById<CompoundButton>(R.id.tv_en).isChecked)
        sheetView.findViewById<View>(R.id.tv_uk).performClick()
        assertEquals("uk", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        // A new MainActivity's info list is built under the new locale.
        val rv = rows(open(R.id.infoFragment), 4)
        assertEquals("Служба порятунку", texts(rv, R.id.tv_title)[0])
    }

    /**
     * row is the hub's TextView for this sound, file is the copy under filesDir, and pick and
     * volume read the matching SharedAlarm values.
     */
    private fun soundScreen(screen: Class<out Activity>, row: Int, file: String, pick: SharedAlarm.() -> Int,
                            volume: SharedAlarm.() -> Int) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val shared = SharedAlarm(activity)
        val rv = rows(activity.window.decorView, 3)
        val checked = { (0 until rv.childCount).filter { rv.getChildAt(it).findViewById<CheckBox>(R.id.materialCheckBox).isChecked } }
        assertEquals(listOf("Siren", "Male voice", "Female voice"), texts(rv, R.id.tv_region))
        // Row 0, Siren, is ticked by default.
        assertEquals(listOf(0), checked())
        val seek = activity.findViewById<SeekBar>(R.id.seek_bar)
        seek.progress = 40
        // Setting progress in code does not end a drag, so the stop callback is called by hand to
        // trigger the save of 40.
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        assertEquals(40, shared.volume())
        rv.getChildAt(1).performClick()
        idleUntil { checked() == listOf(1) }
        assertEquals(listOf(1), checked())
        // Row 1 stores pick 2, and the preview plays at 40 / 100 = 0.4.
        assertEquals(2, shared.pick())
        assertEquals(ShadowMediaPlayer.State.STARTED to 0.4f, player(activity).state to player(activity).leftVolume)
        assertEquals("Male voice", open(R.id.settingsFragment).findViewById<TextView>(row).text)

        val picked = Uri.parse("content://media/external/audio/media/7")
        // The picked content is copied into the file, a fourth row appears and is ticked, and the
        // pick becomes -1.
        shadowOf(activity.contentResolver).registerInputStream(picked, "own sound".byteInputStream())
        activity.findViewById<View>(R.id.materialButton).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil { rv.childCount == 4 && checked() == listOf(3) }
        assertEquals("own sound", File(activity.filesDir, file).readText())
        assertEquals(listOf(3), checked())
        assertEquals(-1, shared.pick())
        assertEquals(ShadowMediaPlayer.State.STARTED, player(activity).state)
    }

    @Test
    fun alarmSoundPickVolumeAndOwnSoundAreStored() =
        soundScreen(SettingsAlarmActivity::class.java, R.id.switch_alarm, "alarm.mp3", { pickIdAlarm }, { alarmVolume })

    @Test
    fun clearSoundPickVolumeAndOwnSoundAreStored() =
        soundScreen(SettingsClearActivity::class.java, R.id.switch_alarm_clear, "alarm_clear.mp3", { pickIdClear }, { clearVolume })

    @Test
    fun donationsListSourcesOpenTheirLinksAndBackCloses() {
        val activity = Robolectric.buildActivity(DonatesActivity::class.java).setup().get()
        val rv = rows(activity.window.decorView, 2)
        assertEquals(listOf("Relief fund", "Shelters fundraiser"), texts(rv, R.id.btn_next))
        val second = rv.getChildViewHolder(rv.getChildAt(1))
        // Bound at position 0 the holder gets top margin 0, so the margin depends on position;
        // rebinding at 1 restores the row before it is clicked.
        rv.adapter!!.bindViewHolder(second, 0)
        assertEquals(0, (second.itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        rv.adapter!!.bindViewHolder(second, 1)
        rv.getChildAt(1).findViewById<View>(R.id.btn_next).performClick()
        started().let { assertEquals(Intent.ACTION_VIEW to "https://example.org/donate/shelters", it.action to it.dataString) }
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun donationsErrorIsRetried() {
        lateinit var activity: DonatesActivity
        lateinit var dialog: Dialog
        backendDown {
            activity = Robolectric.buildActivity(DonatesActivity::class.java).setup().get()
            // The retry dialog shows during the outage; after the backend returns, its positive
            // button reloads both rows.
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            dialog = ShadowDialog.getLatestDialog()
        }
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        rows(activity.window.decorView, 2)
    }

    @Test
    fun aboutClosesFromTheToolbarArrow() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.materialToolbar)
        assertEquals("About", toolbar.title)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
