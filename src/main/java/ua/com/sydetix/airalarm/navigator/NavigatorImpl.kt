/*
 * Starts each app screen, or the system app-details page, from one Context by building an explicit
 * Intent and launching it. Every launch adds FLAG_ACTIVITY_NEW_TASK, so the Context does not have
 * to be an Activity. The splash, main, notification and show-regions routes also clear the
 * existing task, which leaves the new screen alone on the back stack. changeRegions and the
 * settings routes open on top of whatever is already showing.
 */
package ua.com.sydetix.airalarm.navigator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ua.com.sydetix.airalarm.ui.MainActivity
import ua.com.sydetix.airalarm.ui.alert.AlertActivity
import ua.com.sydetix.airalarm.ui.maps.MapsActivity
import ua.com.sydetix.airalarm.ui.region.RegionActivity
import ua.com.sydetix.airalarm.ui.settings.sound.alarm.SettingsAlarmActivity
import ua.com.sydetix.airalarm.ui.settings.sound.clear.SettingsClearActivity
import ua.com.sydetix.airalarm.ui.splash.SplashActivity

/**
 * Holds the Context for its whole life. Each method is a one-shot launch and keeps no state
 * between calls.
 */
class NavigatorImpl(
    private val context: Context
) : Navigator {

    override fun openSplashScreen() {
        val intent = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. The pair finishes every activity in
        // the task first, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme with this app's own package name points the system details page
            // at this app.
            data = Uri.fromParts("package", context.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    override fun openMainScreen() {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openNotification() {
        val intent = Intent(context, AlertActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openShowRegions() {
        val intent = Intent(context, RegionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun changeRegions() {
        val intent = Intent(context, RegionActivity::class.java)
        // Opens the same screen as openShowRegions but without CLEAR_TASK, so Back returns to the
        // screen that asked for the change.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openSettingsAlarm() {
        val intent = Intent(context, SettingsAlarmActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openSettingsClear() {
        val intent = Intent(context, SettingsClearActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openSettingsMap() {
        val intent = Intent(context, MapsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
