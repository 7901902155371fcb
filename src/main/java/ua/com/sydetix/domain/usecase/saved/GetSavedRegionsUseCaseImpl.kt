/*
 * Reads saved region and shelter IDs straight from SettingsRepository, adding no caching,
 * filtering or mapping.
 */
package ua.com.sydetix.domain.usecase.saved

import java.io.IOException
import ua.com.sydetix.domain.repository.SettingsRepository

class GetSavedRegionsUseCaseImpl(
    private val settingsRepository: SettingsRepository
) : GetSavedRegionsUseCase {

    override suspend fun invoke(): List<Int> {
        return settingsRepository.getSavedRegions()
    }

    /**
     * The declared IOException matches the interface, and any failure here can only come from
     * getSavedShelters.
     */
    @Throws(IOException::class)
    override suspend fun shelters(): List<Int> {
        return settingsRepository.getSavedShelters()
    }
}
