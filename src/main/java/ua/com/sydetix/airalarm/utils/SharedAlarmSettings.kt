/*
 * Stores per-alarm on/off flags for two kinds of notification in two separate private
 * SharedPreferences files, using the alarm id as a decimal string for the key. Each getter reads
 * the same file its setter writes, so each pair must keep the same file name.
 */
package ua.com.sydetix.airalarm.utils

import android.content.Context

class SharedAlarmSettings(private val context: Context) {
    
    companion object {
        private const val ALARM_SETTINGS = "ALARM_SETTINGS"
        private const val ALARM_SETTINGS_CRITICAL = "ALARM_SETTINGS_CRITICAL"
        
    }
    
    fun setDefaultNotification(isEnable: Boolean, alarmId: Int) {
        val preferences = context.getSharedPreferences(ALARM_SETTINGS, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean(alarmId.toString(), isEnable)
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // later get sees the new flag.
        editor.apply()
    }
    
    fun getDefaultNotification(alarmId: Int): Boolean {
        val preferences = context.getSharedPreferences(ALARM_SETTINGS, Context.MODE_PRIVATE)
        // An id that was never set reads as true, so notifications start enabled;
        // getDefaultNotification(7) returns true until "7" is stored.
        return preferences.getBoolean(alarmId.toString(), true)
    }
    
    fun setCriticalNotification(isEnable: Boolean, alarmId: Int) {
        val preferences = context.getSharedPreferences(ALARM_SETTINGS_CRITICAL, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean(alarmId.toString(), isEnable)
        editor.apply()
    }
    
    fun getCriticalNotification(alarmId: Int): Boolean {
        val preferences = context.getSharedPreferences(ALARM_SETTINGS_CRITICAL, Context.MODE_PRIVATE)
        return preferences.getBoolean(alarmId.toString(), true)
    }
}
