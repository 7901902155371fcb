/*
 * Declares the screen moves callers can request without knowing how each screen gets started.
 */
package ua.com.sydetix.airalarm.navigator

interface Navigator {

    fun openSplashScreen()

    fun openAppSettings()

    fun openMainScreen()

    fun openNotification()

    fun openShowRegions()

    fun changeRegions()

    fun openSettingsAlarm()

    fun openSettingsClear()

    fun openSettingsMap()

}
