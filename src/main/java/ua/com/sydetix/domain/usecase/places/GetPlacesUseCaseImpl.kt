/*
 * Delegates the place lookup for a region to SheltersRepository.getShelters and returns its Result
 * unchanged.
 */
package ua.com.sydetix.domain.usecase.places

import ua.com.sydetix.domain.model.place.BasePlaceModel
import ua.com.sydetix.domain.repository.SheltersRepository

class GetPlacesUseCaseImpl(
    private val sheltersRepository: SheltersRepository
) : GetPlacesUseCase {

    override suspend operator fun invoke(regionId: Int, category: String?): Result<List<BasePlaceModel>> {
        // A null category is passed on as an empty string, so the repository never receives null.
        return sheltersRepository.getShelters(regionId, category.orEmpty())
    }
}
