/*
 * Suspending contract that fetches places for a region id, with an optional category.
 */
package ua.com.sydetix.domain.usecase.places

import ua.com.sydetix.domain.model.place.BasePlaceModel

interface GetPlacesUseCase {
    suspend operator fun invoke(regionId: Int, category: String?): Result<List<BasePlaceModel>>
}
