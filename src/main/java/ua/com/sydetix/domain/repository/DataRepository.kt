/*
 * Declares suspending loads: shelters reporting only success or failure, cities and nullable
 * commend-time strings as lists.
 */
package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.city.CityModel

interface DataRepository {

    suspend fun getShelters(): Result<Unit>

    suspend fun getCities(): Result<List<CityModel>>

    suspend fun getCommendTimes(): Result<List<String?>>
}
