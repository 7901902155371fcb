/*
 * Empty view model supplied to SettingsClearActivity through Koin; holds no state.
 */
package ua.com.sydetix.airalarm.ui.settings.sound.clear

import androidx.lifecycle.ViewModel

class SettingsClearViewModel : ViewModel() {
}
