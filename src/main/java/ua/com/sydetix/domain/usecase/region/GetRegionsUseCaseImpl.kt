/*
 * Implements the region use case by forwarding each call to one of two repositories, returning
 * every Result unchanged.
 */
package ua.com.sydetix.domain.usecase.region

import ua.com.sydetix.domain.repository.RegionRepository
import ua.com.sydetix.domain.repository.SheltersRepository

class GetRegionsUseCaseImpl(
    private val regionRepository: RegionRepository,
    private val sheltersRepository: SheltersRepository
) : GetRegionsUseCase {
    /**
     * Only invoke reads from the region repository; the other four members go to the shelters
     * repository.
     */
    override suspend operator fun invoke() = regionRepository.getRegions()
    override suspend fun downloadedRegions() = sheltersRepository.getRegions()
    override suspend fun locations() = sheltersRepository.getSheltersLocations()
    /**
     * The id is forwarded without any check here.
     */
    override suspend fun downloadMap(id: Int) = sheltersRepository.downloadMap(id)
    override suspend fun deleteMap(regionId: Int) = sheltersRepository.deleteMap(regionId)
}
