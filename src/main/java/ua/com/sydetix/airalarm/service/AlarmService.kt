/*
 * Runs as a foreground service that plays or stops an alarm or all-clear sound on command. Every
 * request comes through startAlarmService as Intent extras, and the first request also posts the
 * persistent notification. Playback happens only when the region's critical-notification setting
 * allows it. It uses a bundled raw sound chosen by id, or else a saved custom Uri, at the stored
 * volume. One Ringtone field holds the current sound, so play requests are ignored while it is
 * still playing.
 */
package ua.com.sydetix.airalarm.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.model.sound.SoundModel
import ua.com.sydetix.airalarm.ui.splash.SplashActivity
import ua.com.sydetix.airalarm.utils.SharedAlarm
import ua.com.sydetix.airalarm.utils.SharedAlarmSettings

class AlarmService : Service() {

    /**
     * Built on first use rather than at construction, because the service's Context is not
     * attached until after the constructor runs.
     */
    private val sharedAlarm: SharedAlarm by lazy {
        SharedAlarm(this)
    }

    private val sharedAlarmSettings: SharedAlarmSettings by lazy {
        SharedAlarmSettings(this)
    }

    /**
     * The last sound started, kept so stopAudio and the isPlaying guard act on it. Each new play
     * replaces it.
     */
    private var ringtone: Ringtone? = null
    private lateinit var notificationManager: NotificationManager

    /**
     * Guards makeForeground so the notification is built once per service instance, however many
     * commands arrive.
     */
    private var isStarted = false

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Must run on the first command, because from API 26 startAlarmService uses
        // startForegroundService, which requires the service to call startForeground promptly.
        if (!isStarted) {
            makeForeground()
            isStarted = true
        }

        val isNeedToStartPlayMusic = intent?.getBooleanExtra(IS_NEED_TO_START_PLAY_MUSIC, false) ?: false
        val isAlarm = intent?.getBooleanExtra(IS_ALARM, true) ?: true
        val regionId = intent?.getIntExtra(REGION_ID, -1) ?: -1

        if (isNeedToStartPlayMusic) {
            playAudio(isAlarm, regionId)
        } else {
            stopAudio()
        }

        // START_STICKY lets the system recreate the service after it is killed. The redelivered
        // intent is then null, which reads as "don't play", so audio stops.
        return START_STICKY
    }

    private fun makeForeground() {
        val intent = Intent(this, SplashActivity::class.java)

        // Tapping the notification opens the splash screen. An explicit mutability flag is
        // required for PendingIntents from API 31.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        createServiceNotificationChannel()

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.sync))
            .setStyle(NotificationCompat.BigTextStyle().bigText(applicationContext.getString(R.string.sync)))
            .setSmallIcon(R.drawable.ic_bomb)
            .setOngoing(true)
            .setColor(Color.parseColor("#E57373"))
            .setContentIntent(pendingIntent)
            .build()

        startForeground(1, notification)
    }

    private fun createServiceNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val serviceChannel = NotificationChannel(
            CHANNEL_ID,
            "Foreground Service channel",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        serviceChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(serviceChannel)
    }

    private fun playAudio(
        isAlarm: Boolean,
        regionId: Int = -1
    ) {
        // This per-region setting gates all sound. A regionId of -1 is passed through unchanged
        // when no region was given.
        val isNotificationCritical = sharedAlarmSettings.getCriticalNotification(regionId)
        if (!isNotificationCritical) return

        val volume: Int = if (isAlarm) {
            sharedAlarm.alarmVolume
        } else {
            sharedAlarm.clearVolume
        }
        // A pick id of -1 means no bundled sound was chosen, so the saved custom sound is used
        // instead. The result may be null if neither lookup finds anything.
        val audio = if (isAlarm) {
            val pickId: Int = sharedAlarm.pickIdAlarm
            if (pickId != -1) {
                SoundModel.getSoundByIdAlarm(applicationContext, pickId)?.rawId
            } else {
                sharedAlarm.getAlarmCustom()?.audio
            }
        } else {
            val pickId: Int = sharedAlarm.pickIdClear
            if (pickId != -1) {
                SoundModel.getSoundByIdClear(applicationContext, pickId)?.rawId
            } else {
                sharedAlarm.getClearCustom()?.audio
            }
        }
        // The runtime type selects the overload. Any other type, including null, plays nothing.
        if (audio is Int) {
            playAudio(audio, volume)
        } else if (audio is Uri) {
            playAudio(audio, volume)
        }
    }

    private fun playAudio(
        audio: Int,
        volume: Int
    ) {
        // A sound that is still playing wins: a later command neither restarts it nor swaps alarm
        // for all-clear.
        if (ringtone?.isPlaying == true) return

        ringtone = RingtoneManager.getRingtone(
            this, Uri.parse("android.resource://" + this.packageName + "/" + audio)
        )
        // Ringtone volume exists only from API 28 and expects 0.0 to 1.0; the stored Int is the
        // slider's 0 to 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone?.volume = volume / 100f
        }
        ringtone?.apply {
            streamType = AudioManager.STREAM_ALARM
            audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_ALARM).build()
            play()
        }
    }

    private fun playAudio(
        audio: Uri,
        volume: Int
    ) {
        // Uses the same guard and setup as the raw-id overload, but passes the Uri straight to
        // RingtoneManager.
        if (ringtone?.isPlaying == true) return

        ringtone = RingtoneManager.getRingtone(this, audio)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone?.volume = volume / 100f
        }
        ringtone?.apply {
            streamType = AudioManager.STREAM_ALARM
            audioAttributes =
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_ALARM).build()
            play()
        }
    }

    /**
     * Stops the sound but keeps the Ringtone, so isPlaying turns false and the next play builds a
     * new one.
     */
    private fun stopAudio() {
        ringtone?.stop()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAudio()
        isStarted = false
    }

    companion object {

        private const val CHANNEL_ID = "ForegroundServiceChannel"

        private const val IS_NEED_TO_START_PLAY_MUSIC = "music"
        private const val IS_ALARM = "alarm"
        private const val REGION_ID = "region_id"

        /**
         * Every request, including stop, goes through here. Called with no arguments, it starts
         * the service and stops any sound that is playing.
         */
        fun startAlarmService(
            context: Context,
            isNeedToStartPlayMusic: Boolean = false,
            isAlarm: Boolean = false,
            regionId: Int = -1
        ) {
            val intent = Intent(context, AlarmService::class.java)
            intent.putExtra(IS_ALARM, isAlarm)
            intent.putExtra(IS_NEED_TO_START_PLAY_MUSIC, isNeedToStartPlayMusic)
            intent.putExtra(REGION_ID, regionId)

            // Before API 26 a plain start is enough. From API 26 startForegroundService is used,
            // and onStartCommand meets its obligation through makeForeground.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent)
            } else {
                context.startForegroundService(intent)
            }
        }

    }

}
