/*
 * Drives the app end to end under Robolectric through startup routing, the consent screen, the
 * main tabs and incoming push alerts. Each test seeds state through koin lookups, shared
 * preferences or files under filesDir, starts an activity or service, then reads where control
 * went from the application shadow's queue of started activities and services. The helpers that
 * read those queues pop entries, so each start can be read only once and in order. Push tests
 * collect every MediaPlayer created into players, so the source and volume of the sound can be
 * checked after AlarmService has run.
 */
package ua.com.sydetix.airalarm

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import ua.com.sydetix.airalarm.service.AlarmService
import ua.com.sydetix.airalarm.ui.MainActivity
import ua.com.sydetix.airalarm.ui.alarm.AlarmFragment
import ua.com.sydetix.airalarm.ui.alert.AlertActivity
import ua.com.sydetix.airalarm.ui.home.HomeFragment
import ua.com.sydetix.airalarm.ui.info.InfoFragment
import ua.com.sydetix.airalarm.ui.region.RegionActivity
import ua.com.sydetix.airalarm.ui.settings.SettingsFragment
import ua.com.sydetix.airalarm.ui.splash.SplashActivity
import ua.com.sydetix.airalarm.utils.SharedAlarm
import ua.com.sydetix.airalarm.utils.SharedAlarmSettings
import ua.com.sydetix.data.db.commend.CommendDao
import ua.com.sydetix.data.model.commend.CommendModel
import ua.com.sydetix.domain.repository.SettingsRepository

/** J1 launch and routing, J3 permission screen, J4 main screen, J14 push alert. */
class LaunchMainPushTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only notifications on the "alarm" channel are counted, so the foreground notification that
     * AlarmService posts on its own channel is left out.
     */
    private val notifications
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { it.channelId == "alarm" }
    /**
     * Filled by the create listener that push installs. JUnit builds a new instance for each test
     * method, so entries never carry over between tests.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    /**
     * Seeds id 31 as both a followed region and a shelter, which the launch and push tests then
     * route and notify against.
     */
    private fun saveRegion() = koin<SettingsRepository>().run { saveRegions(listOf(31)); setSavedShelters(listOf(31)) }
    private fun grantPush() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    private fun exemptBattery() =
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    private fun commends() = runBlocking { koin<CommendDao>().getAll() }
    /**
     * nextStartedActivity removes the entry it returns, so a second call sees the following start,
     * or null.
     */
    private fun opened() = shadowOf(app).nextStartedActivity?.component?.className
    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Launches the splash as the launcher does and returns the screen it routes to. */
    private fun launch(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Gives the splash one second of main looper time before polling for its routing start,
        // which opened() then pops.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return opened()
    }

    // J1
    @Test
    fun launchSyncsDataAndOpensMain() {
        // Saved regions, push permission and battery exemption together lead to MainActivity; the
        // offline test leaves out the push grant and is routed to AlertActivity instead.
        saveRegion(); grantPush(); exemptBattery()
        assertEquals(MainActivity::class.java.name, launch())
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("alarm"))
        // The splash queues an AlarmService start; running that intent through one start command
        // checks that the service goes to the foreground on its own channel.
        val service = Robolectric.buildService(AlarmService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        assertEquals("ForegroundServiceChannel", shadowOf(service).lastForegroundNotification.channelId)
        assertTrue(File(app.filesDir, "regions/31.json").readText().contains("Kyiv City"))
        assertEquals(listOf(CommendModel(31, "00:00-05:00")), commends())
    }

    @Test
    fun launchOfflineKeepsCachedTimesAndOpensAlertWithoutPushPermission() {
        saveRegion(); exemptBattery()
        // Times are cached before launch; with the backend down they must come back unchanged, so
        // a failed sync must not clear the table.
        runBlocking { koin<CommendDao>().insertData(listOf(CommendModel(31, "22:00-06:00"))) }
        backendDown { assertEquals(AlertActivity::class.java.name, launch()) }
        assertEquals(listOf(CommendModel(31, "22:00-06:00")), commends())
    }

    @Test
    @Config(qualifiers = "ru")
    fun launchWithoutRegionsOpensRegionChoiceInUkrainian() {
        // With no saved regions, routing goes to the region choice, and under the ru qualifier the
        // app locale becomes uk, not ru.
        assertEquals(RegionActivity::class.java.name, launch())
        assertEquals("uk", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    // J3
    @Test
    fun alertNextRecordsConsentAndOpensSplash() {
        // A tap on next records consent and returns to the splash without any permission request.
        click(Robolectric.buildActivity(AlertActivity::class.java).setup().get(), R.id.btn_next)
        assertTrue(koin<SettingsRepository>().isNotificationsGranted())
        assertEquals(SplashActivity::class.java.name, opened())
    }

    @Test
    fun alertSettingsAsksPermissionFirstThenRequestsBatteryExemption() {
        val alert = Robolectric.buildActivity(AlertActivity::class.java).setup().get()
        click(alert, R.id.btn_settings)
        // The first tap only requests POST_NOTIFICATIONS; the battery exemption screen is not
        // opened until that permission is held.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(alert).lastRequestedPermission.requestedPermissions.single())
        assertNotEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(alert).nextStartedActivityForResult.intent.action)
        grantPush()
        click(alert, R.id.btn_settings)
        val request = shadowOf(alert).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:${app.packageName}", request.dataString)
        // Consent stays false while the battery request is pending; it turns true only after the
        // result comes back with the exemption in place.
        assertFalse(koin<SettingsRepository>().isNotificationsGranted())
        exemptBattery()
        shadowOf(alert).receiveResult(request, Activity.RESULT_OK, null)
        assertTrue(koin<SettingsRepository>().isNotificationsGranted())
        assertEquals(SplashActivity::class.java.name, opened())
    }

    // J4
    @Test
    fun mainShowsEachTabsFragment() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Selects each bottom item in menu order, idles so the navigation commits, and records the
        // single child fragment that is shown.
        val shown = (0 until nav.menu.size()).map {
            nav.selectedItemId = nav.menu.getItem(it).itemId
            ShadowLooper.idleMainLooper()
            host.childFragmentManager.fragments.single()::class
        }
        assertEquals(listOf(AlarmFragment::class, HomeFragment::class, InfoFragment::class, SettingsFragment::class), shown)
    }

    @Test
    fun settingsTabCarriesBadgeWhileAMapIsOutdated() {
        // Writes a stub map and backdates its modification time so that it counts as outdated.
        val map = File(app.filesDir, "regions/31.json").apply { parentFile!!.mkdirs(); writeText("{}") }
        map.setLastModified(SimpleDateFormat("yyyy-MM-dd").parse("2024-01-01")!!.time)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val settingsTab = controller.get().findViewById<ViewGroup>(R.id.settingsFragment)
        val badge = { settingsTab.findViewById<View>(R.id.notifications_badge) }
        idleUntil { badge() != null }
        assertNotNull(badge())
        val badges = { (0 until settingsTab.childCount).count { settingsTab.getChildAt(it).findViewById<View>(R.id.notifications_badge) != null } }
        // A second pass through the lifecycle must not stack badges: the wait gives a duplicate
        // time to appear, and then exactly one must remain.
        controller.pause().stop().restart().start().resume()
        idleUntil(2) { badges() > 1 }
        assertEquals(1, badges())
        // A current modification time makes the map up to date, so after one more restart the
        // badge must be gone.
        map.setLastModified(System.currentTimeMillis())
        controller.pause().stop().restart().start().resume()
        idleUntil { badge() == null }
        assertNull(badge())
    }

    // J14
    /** Delivers a push message as the push service does and runs the AlarmService start it makes. */
    private fun push(status: String, location: String = "31"): ServiceController<AlarmService>? {
        // Each created player reports a 60000 ms track with no preparation delay, so playback can
        // start at once and stays running during the checks.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val data = mapOf("status" to status, "title" to "Alarm", "body" to "To the shelter", "location_id" to location)
        // Calls onMessageReceived directly with a fixed send time, then runs the AlarmService
        // start it queues once; null means no start was requested, which the notifications-off
        // test checks.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(data, SENT))
        return shadowOf(app).nextStartedService?.let { Robolectric.buildService(AlarmService::class.java, it).create().startCommand(0, 1) }
    }

    /**
     * Only players that are actually playing are listed, each as its source URI paired with its
     * left volume.
     */
    private fun playing() = players.filter { it.isReallyPlaying }.map { it.sourceUri to it.leftVolume }
    private fun sound(raw: Int) = Uri.parse("android.resource://${app.packageName}/$raw")

    @Test
    fun alarmPushNotifiesAndPlaysTheChosenSoundAtTheStoredVolume() {
        // Pick id 2 selects man_alert, and the stored volume 40 should reach the player as 40 /
        // 100 = 0.4f.
        SharedAlarm(app).apply { pickIdAlarm = 2; alarmVolume = 40 }
        push("1")
        val notification = notifications.single()
        // The title is the send time formatted as HH:mm in the default zone followed by " -
        // Alarm", so it depends on SENT and not on the current clock.
        assertEquals("${SimpleDateFormat("HH:mm").format(Date(SENT))} - Alarm", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("To the shelter", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Turn off sound", notification.actions.single().title.toString())
        assertEquals(listOf(sound(R.raw.man_alert) to 0.4f), playing())
    }

    @Test
    fun allClearPushPlaysTheClearSoundUntilTheServiceIsStartedWithoutMusic() {
        // Pick id 3 plays woman_end; no clear volume is stored, and the player is expected at 1f.
        SharedAlarm(app).pickIdClear = 3
        val service = push("0")!!
        assertEquals(Color.parseColor("#464C54"), notifications.single().color)
        assertEquals(listOf(sound(R.raw.woman_end) to 1f), playing())
        // A plain service start, delivered as a second start command to the same instance, must
        // stop the clear sound.
        AlarmService.startAlarmService(app)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals(emptyList<Any>(), playing())
    }

    @Test
    fun regionWithNotificationsOffGetsNothingButAMessageWithoutRegionIsShown() {
        // With default notifications off for 31 there is no service start and no notification, but
        // a message whose location is not a saved id is still shown.
        SharedAlarmSettings(app).setDefaultNotification(false, 31)
        assertNull(push("1"))
        assertTrue(notifications.isEmpty())
        assertNotNull(push("1", location = "none"))
        assertEquals(1, notifications.size)
    }

    @Test
    fun regionWithCriticalOffIsNotifiedWithoutSound() {
        // With critical notifications off the notification is still posted, but no sound starts.
        SharedAlarmSettings(app).setCriticalNotification(false, 31)
        assertNotNull(push("1"))
        assertEquals(1, notifications.size)
        assertEquals(emptyList<Any>(), playing())
    }

    private companion object {
        /**
         * A fixed send time in epoch milliseconds keeps the expected HH:mm prefix reproducible.
         */
        const val SENT = 1_715_000_000_000L
    }
}
