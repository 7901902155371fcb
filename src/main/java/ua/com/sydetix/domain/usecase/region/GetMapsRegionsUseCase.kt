/*
 * Declares the contract for loading the map city list as a suspending Result.
 */
package ua.com.sydetix.domain.usecase.region

import ua.com.sydetix.domain.model.city.CityModel

interface GetMapsRegionsUseCase {
    suspend operator fun invoke(): Result<List<CityModel>>
}
