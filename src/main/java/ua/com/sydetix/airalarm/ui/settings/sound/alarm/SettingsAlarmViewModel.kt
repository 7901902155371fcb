/*
 * Empty view model for the alarm sound settings screen.
 */
package ua.com.sydetix.airalarm.ui.settings.sound.alarm

import androidx.lifecycle.ViewModel

class SettingsAlarmViewModel: ViewModel() {
}
