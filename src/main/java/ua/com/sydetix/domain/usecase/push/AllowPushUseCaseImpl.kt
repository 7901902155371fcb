/*
 * Forwards each call to SettingsRepository.allowPush, while DisallowPushUseCaseImpl calls
 * disallowPush on the same repository type.
 */
package ua.com.sydetix.domain.usecase.push

import ua.com.sydetix.domain.repository.SettingsRepository

class AllowPushUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : AllowPushUseCase {

    override operator fun invoke() {
        settingsRepository.allowPush()
    }
}
