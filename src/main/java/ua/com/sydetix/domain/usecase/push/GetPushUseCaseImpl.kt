/*
 * Returns SettingsRepository.isPushAllowed unchanged, reading it synchronously on each call with
 * no caching in this class.
 */
package ua.com.sydetix.domain.usecase.push

import ua.com.sydetix.domain.repository.SettingsRepository

class GetPushUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : GetPushUseCase {

    override operator fun invoke(): Boolean {
        return settingsRepository.isPushAllowed()
    }
}
