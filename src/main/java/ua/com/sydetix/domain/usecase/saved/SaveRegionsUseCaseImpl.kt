/*
 * Saves region IDs by delegating to RegionRepository and returns its Result unchanged, with no
 * checks or transformation.
 */
package ua.com.sydetix.domain.usecase.saved

import ua.com.sydetix.domain.repository.RegionRepository

class SaveRegionsUseCaseImpl(
    private val regionRepository: RegionRepository
) : SaveRegionsUseCase {

    override suspend fun invoke(list: List<Int>): Result<Boolean> {
       return regionRepository.saveRegions(list)
    }
}
