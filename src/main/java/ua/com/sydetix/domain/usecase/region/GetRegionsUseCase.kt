/*
 * Groups region operations behind one contract: listing regions, downloaded regions and shelter
 * locations, and downloading or deleting a map by id.
 */
package ua.com.sydetix.domain.usecase.region

import ua.com.sydetix.domain.model.city.CityModel
import ua.com.sydetix.domain.model.location.BaseLocation
import ua.com.sydetix.domain.model.region.LocationModel

interface GetRegionsUseCase {
    suspend operator fun invoke(): Result<List<LocationModel>>
    /**
     * Downloaded regions come back as CityModel, not LocationModel.
     */
    suspend fun downloadedRegions(): Result<List<CityModel>>
    suspend fun locations(): Result<List<BaseLocation>>
    /**
     * Success carries no value.
     */
    suspend fun downloadMap(id: Int): Result<Unit>
    suspend fun deleteMap(regionId: Int): Result<Unit>
}
