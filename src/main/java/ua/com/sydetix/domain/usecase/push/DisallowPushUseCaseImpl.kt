/*
 * Forwards each call to SettingsRepository.disallowPush with no checks, mirroring
 * AllowPushUseCaseImpl, which calls allowPush.
 */
package ua.com.sydetix.domain.usecase.push

import ua.com.sydetix.domain.repository.SettingsRepository

class DisallowPushUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : DisallowPushUseCase {

    override operator fun invoke() {
        settingsRepository.disallowPush()
    }
}
