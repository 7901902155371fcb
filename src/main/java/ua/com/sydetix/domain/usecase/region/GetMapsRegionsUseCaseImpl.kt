/*
 * Implements the map-city use case by delegating straight to the data repository.
 */
package ua.com.sydetix.domain.usecase.region

import ua.com.sydetix.domain.model.city.CityModel
import ua.com.sydetix.domain.repository.DataRepository

class GetMapsRegionsUseCaseImpl(private val dataRepository: DataRepository) : GetMapsRegionsUseCase {
    override suspend fun invoke(): Result<List<CityModel>> {
        // Returns the repository's Result unchanged, so a failure reaches the caller as is.
        return dataRepository.getCities()
    }
}
