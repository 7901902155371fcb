/*
 * Handles push data messages that report an air-raid alarm or its all-clear for one location. Each
 * message is routed by its status to one of two nearly identical senders. Each sender first checks
 * the per-location notification setting, then posts a notification and starts AlarmService. The
 * two paths differ only in the colour picked by generateNotification and the third flag passed to
 * AlarmService.
 */
package ua.com.sydetix.airalarm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import ua.com.sydetix.airalarm.service.AlarmService
import ua.com.sydetix.airalarm.ui.splash.SplashActivity
import ua.com.sydetix.airalarm.utils.SharedAlarmSettings

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Lazy, so the settings object is built on first use, after the service's Context has been
     * attached.
     */
    private val sharedAlarmSettings by lazy {
        SharedAlarmSettings(this@MyFirebaseMessagingService)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A missing or non-numeric location_id gives null, which skips the settings check and is
        // passed to AlarmService as -1.
        val locationUid = remoteMessage.data["location_id"]?.toIntOrNull()
        // тривога/відбій тривоги
        val status = remoteMessage.data["status"] == "1"
        if (status) {

            sendEmergencyNotification(remoteMessage, locationUid, status)
        } else {
            sendNotification(remoteMessage, locationUid, status)
        }
    }

    private fun sendNotification(
        remoteMessage: RemoteMessage,
        locationUid: Int?,
        status: Boolean
    ) {
        // For a known location, a false setting suppresses both the notification and the service
        // start.
        if (locationUid != null) {
            if (!sharedAlarmSettings.getDefaultNotification(locationUid))
                return
        }
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notification = generateNotification(remoteMessage, status)
        // A random id keeps each message as its own notification instead of replacing the previous
        // one.
        notificationManager.notify(Random.nextInt(), notification)

        AlarmService.startAlarmService(applicationContext, true, false, locationUid?: -1)
    }

    private fun sendEmergencyNotification(
        remoteMessage: RemoteMessage,
        locationUid: Int?,
        status: Boolean
    ) {
        if (locationUid != null) {
            if (!sharedAlarmSettings.getDefaultNotification(locationUid))
                return
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notification = generateNotification(remoteMessage, status)
        notificationManager.notify(Random.nextInt(), notification)

        // The third argument is true here and false in sendNotification.
        AlarmService.startAlarmService(applicationContext, true, true, locationUid?: -1)
    }


    private fun generateNotification(remoteMessage: RemoteMessage, type: Boolean): Notification {
        val intent = Intent(this, SplashActivity::class.java)
        // The fixed request code 0 and identical intent make every notification share one
        // PendingIntent, refreshed by FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val icon = IconCompat.createWithResource(
            applicationContext,
            R.drawable.outline_volume_off_24
        )

        // The action reuses the same PendingIntent, so tapping it opens SplashActivity just like
        // tapping the notification.
        val action = NotificationCompat.Action.Builder(
            icon,
            applicationContext.getString(R.string.turn_off_music),
            pendingIntent
        ).build()


        // Red for an alarm, grey for an all-clear.
        val colorStr = if (type) "#EF5858" else "#464C54"

        // A message sent at 14:05 with title "X" gets the title "14:05 - X".
        return NotificationCompat.Builder(this, "alarm")
            .setContentTitle("${toDateHHmm(remoteMessage.sentTime)} - ${remoteMessage.data["title"] ?: ""}")
            .setContentText(remoteMessage.data["body"] ?: "")
            .setSmallIcon(R.drawable.ic_small_alarm)
            .setColor(Color.parseColor(colorStr))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setGroup("alarm")
            .setVibrate(longArrayOf(0, 1000, 500, 1000))
            .setContentIntent(pendingIntent)
            .addAction(action)
            .build()
    }

   /**
    * Formats epoch milliseconds in the device's default time zone; null input returns null.
    */
   private fun toDateHHmm(time: Long?): String? {
        val date = time?.let { Date(it) }
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return  date?.let { format.format(it) }
    }
}
