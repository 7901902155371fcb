/*
 * Forwards each call to SettingsRepository.grantNotifications; the return expression only passes
 * on that method's Unit result.
 */
package ua.com.sydetix.domain.usecase.notification

import ua.com.sydetix.domain.repository.SettingsRepository

class AllowNotificationUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : AllowNotificationUseCase {

    override operator fun invoke() {
        return settingsRepository.grantNotifications()
    }
}
