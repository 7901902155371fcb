/*
 * Runs the splash screen. On setup it registers a high-importance "alarm" notification channel and
 * starts the alarm service. It then watches the view model's status: an error shows a blocking
 * retry-or-exit dialog, and a success sends the user to region selection, or to the main or
 * notification screen after checking battery optimisation, background restriction and push
 * permission.
 */
package ua.com.sydetix.airalarm.ui.splash

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.PowerManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.ActivitySplashBinding
import ua.com.sydetix.airalarm.service.AlarmService
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.utils.Ext.Companion.orToError
import ua.com.sydetix.airalarm.utils.PushPermissionHelper
import ua.com.sydetix.airalarm.utils.Status

class SplashActivity :
    BaseActivity<SplashViewModel, ActivitySplashBinding>(R.layout.activity_splash) {

    override val viewModel: SplashViewModel by viewModel()
    override val binding: ActivitySplashBinding by viewBinding(CreateMethod.BIND)

    /**
     * The channel is created before the service starts, so on Android 8 and later the "alarm"
     * channel id already exists when the service runs.
     */
    override fun initViews() {
        createNotificationChannel()
        AlarmService.startAlarmService(this)
    }

    /**
     * Channels exist only from Android 8 (API 26). Creating a channel again with an existing id
     * keeps the importance and vibration settings it was first registered with, so changing them
     * here has no effect on a channel that already exists.
     */
    private fun createNotificationChannel() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("alarm", "Alarm", NotificationManager.IMPORTANCE_HIGH)
            channel.setBypassDnd(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.enableVibration(true)
            // The pattern alternates wait and vibrate times in milliseconds: no delay, 1000 ms
            // buzz, 500 ms pause, 1000 ms buzz.
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            channel.enableLights(true)
            channel.setShowBadge(true)
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun initObserves() {
        viewModel.status.observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }

                // The dialog can't be dismissed by back or an outside tap. The user must either
                // retry, which calls loadApp and emits LOADING again, or close every activity in
                // the task with finishAffinity.
                Status.ERROR -> {
                    MaterialAlertDialogBuilder(this).apply {
                        setTitle(getString(R.string.error))
                        setMessage(it.exception?.localizedMessage.orToError())
                        setCancelable(false)
                        setPositiveButton(getString(R.string.error_try_again)) { _, _ ->
                            viewModel.loadApp()
                        }
                        setNegativeButton(getString(R.string.error_exit)) { _, _ ->
                            finishAffinity()
                        }
                    }.show()
                }

                Status.SUCCESS -> when (it.data) {
                    // For example, if battery optimisation is still on, the notification screen
                    // opens on any version. On Android 9 and later with optimisation off, a
                    // background restriction also opens it; otherwise push permission decides
                    // between the main and notification screens. Below Android 9, optimisation off
                    // goes straight to the main screen without checking push permission.
                    SplashViewModel.SplashStatus.SUCCESS -> {
                        // Main screen only when battery optimization and background limits are off
                        // and push permission is granted
                        val powerManager =
                            getSystemService(POWER_SERVICE) as PowerManager
                        val activityManager =
                            getSystemService(ACTIVITY_SERVICE) as ActivityManager
                        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                            navigator.openNotification()
                            return@observe
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // isBackgroundRestricted exists only from API 28, which is why it sits
                            // behind the P version check.
                            if (activityManager.isBackgroundRestricted) {
                                navigator.openNotification()
                                return@observe
                            } else {
                                if (PushPermissionHelper.isGranted(this@SplashActivity)) {
                                    navigator.openMainScreen()
                                    return@observe
                                } else {
                                    navigator.openNotification()
                                    return@observe
                                }
                            }
                        } else {
                            navigator.openMainScreen()
                            return@observe
                        }
                    }

                    // This is emitted when nothing is saved, so the user picks regions before any
                    // permission check runs.
                    SplashViewModel.SplashStatus.REGIONS ->
                        navigator.openShowRegions()

                    else -> {
                    }
                }

                else -> {}
            }
        }
    }
}
