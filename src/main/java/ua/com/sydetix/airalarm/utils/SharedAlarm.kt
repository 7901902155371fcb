/*
 * Persists two volumes, two picked ids and two custom sound files for the alarm and clear
 * variants. Each value lives in its own SharedPreferences file named the same as its key, and
 * every accessor reopens that file on each call. Custom sounds are first copied into internal
 * storage through FileCopyUtils, and only the resulting file Uri string is stored. The getters
 * rebuild a SoundModel from that string.
 */
package ua.com.sydetix.airalarm.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import androidx.core.net.toUri
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.model.sound.SoundModel

class SharedAlarm(private val context: Context) {

    companion object {

        private const val ALARM_VOLUME = "alarm_volume"
        private const val ALARM_CUSTOM = "alarm_custom"

        private const val CLEAR_VOLUME = "clear_volume"
        private const val CLEAR_CUSTOM = "clear_custom"

        /**
         * The alarm key is "pick_id", not "pick_id_alarm". Renaming it would orphan values already
         * saved under this name.
         */
        private const val KEY_PICK_ID_ALARM = "pick_id"
        private const val KEY_PICK_ID_CLEAR = "pick_id_clear"
    }

    var alarmVolume: Int
        get() {
            val sharedPreferences = context.getSharedPreferences(ALARM_VOLUME, MODE_PRIVATE)
            // Defaults to 100 until a value is written; the setter enforces no range.
            return sharedPreferences.getInt(ALARM_VOLUME, 100)
        }
        set(value) {
            val sharedPreferences = context.getSharedPreferences(ALARM_VOLUME, MODE_PRIVATE)
            // apply() commits to memory at once and writes to disk in the background, so an
            // immediate read sees the new value.
            sharedPreferences.edit().putInt(ALARM_VOLUME, value).apply()
        }

    var clearVolume: Int
        get() {
            val sharedPreferences = context.getSharedPreferences(CLEAR_VOLUME, MODE_PRIVATE)
            return sharedPreferences.getInt(CLEAR_VOLUME, 100)
        }
        set(value) {
            val sharedPreferences = context.getSharedPreferences(CLEAR_VOLUME, MODE_PRIVATE)
            sharedPreferences.edit().putInt(CLEAR_VOLUME, value).apply()
        }

    fun addAlarmCustom(uri: String) {
        // Because the file name is fixed, each new pick overwrites the previous custom alarm file,
        // and the stored Uri string stays the same. If the copy yields null, the earlier stored
        // Uri is kept.
        val savedFileUri = FileCopyUtils.copyFileFromUriToInternalStorage(
            context,
            uri.toUri(), "alarm.mp3"
        )
        if (savedFileUri != null) {
            val sharedPreferences = context.getSharedPreferences(
                ALARM_CUSTOM,
                MODE_PRIVATE
            )

            val editor = sharedPreferences.edit()
            editor.putString(ALARM_CUSTOM, savedFileUri.toString())
            editor.apply()
        }
    }

    fun getAlarmCustom(): SoundModel? {
        val sharedPreferences = context.getSharedPreferences(ALARM_CUSTOM, MODE_PRIVATE)
        val savedFileUriString = sharedPreferences.getString(ALARM_CUSTOM, null)
        // Returns null until a custom file has been saved. The stored Uri is not checked against
        // the file system.
        if (savedFileUriString != null) {
            return SoundModel(
                context.getString(R.string.sound_name_custom),
                0,
                savedFileUriString.toUri(),
                -1,
                false
            )
        }
        return null
    }

    fun addClearCustom(uri: String) {
        // A separate file name keeps the clear copy from overwriting the alarm copy.
        val savedFileUri = FileCopyUtils.copyFileFromUriToInternalStorage(
            context,
            uri.toUri(), "alarm_clear.mp3"
        )
        if (savedFileUri != null) {
            val sharedPreferences = context.getSharedPreferences(CLEAR_CUSTOM, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(CLEAR_CUSTOM, savedFileUri.toString())
            editor.apply()
        }
    }

    fun getClearCustom(): SoundModel? {
        val sharedPreferences = context.getSharedPreferences(CLEAR_CUSTOM, MODE_PRIVATE)
        val savedFileUriString = sharedPreferences.getString(CLEAR_CUSTOM, null)
        if (savedFileUriString != null) {
            return SoundModel(
                context.getString(R.string.sound_name_custom),
                0,
                savedFileUriString.toUri(),
                -1,
                false
            )
        }
        return null
    }

    var pickIdAlarm: Int
        get() {
            val sharedPreferences = context.getSharedPreferences(KEY_PICK_ID_ALARM, MODE_PRIVATE)
            // Both pick ids default to 1 when nothing has been stored.
            return sharedPreferences.getInt(KEY_PICK_ID_ALARM, 1)
        }
        set(pick_id) {
            val sharedPreferences = context.getSharedPreferences(KEY_PICK_ID_ALARM, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(KEY_PICK_ID_ALARM, pick_id)
            editor.apply()
        }

    var pickIdClear: Int
        get() {
            val sharedPreferences = context.getSharedPreferences(KEY_PICK_ID_CLEAR, MODE_PRIVATE)
            return sharedPreferences.getInt(KEY_PICK_ID_CLEAR, 1)
        }
        set(pick_id) {
            val sharedPreferences = context.getSharedPreferences(KEY_PICK_ID_CLEAR, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(KEY_PICK_ID_CLEAR, pick_id)
            editor.apply()
        }
}
