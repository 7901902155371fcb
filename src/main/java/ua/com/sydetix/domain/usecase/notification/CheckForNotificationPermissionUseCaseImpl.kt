/*
 * Reads the answer synchronously from SettingsRepository.isNotificationsGranted and returns it
 * unchanged, so callers get no Result wrapper or failure handling.
 */
package ua.com.sydetix.domain.usecase.notification

import ua.com.sydetix.domain.repository.SettingsRepository

class CheckForNotificationPermissionUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : CheckForNotificationPermissionUseCase {

    override operator fun invoke(): Boolean {
        return settingsRepository.isNotificationsGranted()
    }
}
