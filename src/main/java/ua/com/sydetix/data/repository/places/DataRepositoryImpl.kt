/*
 * Provides cities and shelters by passing through to the shelters repository, and fetches commend
 * times from the network for the user's saved regions. A successful fetch clears the local commend
 * table, refills it with one row per entry and returns the formatted times. A failed fetch returns
 * the stored times instead.
 */
package ua.com.sydetix.data.repository.places

import android.util.Log
import ua.com.sydetix.data.db.commend.CommendDao
import ua.com.sydetix.data.model.commend.CommendModel
import ua.com.sydetix.data.model.commend.CommendRequest
import ua.com.sydetix.data.model.commend.response.ResponseCommendModel
import ua.com.sydetix.data.service.NetworkService
import ua.com.sydetix.domain.model.city.CityModel
import ua.com.sydetix.domain.repository.DataRepository
import ua.com.sydetix.domain.repository.SettingsRepository
import ua.com.sydetix.domain.repository.SheltersRepository

class DataRepositoryImpl(
    private val networkService: NetworkService,
    private val commendDao: CommendDao,
    private val settingsRepository: SettingsRepository,
    private val sheltersRepository: SheltersRepository
) : DataRepository {

    override suspend fun getCities(): Result<List<CityModel>> {
        return sheltersRepository.getRegions()
    }

    override suspend fun getShelters(): Result<Unit> {
        return sheltersRepository.loadShelters()
    }

    override suspend fun getCommendTimes(): Result<List<String?>>  {
        val commendResult: Result<ResponseCommendModel> = kotlin.runCatching {
            val savedRegionIds = settingsRepository.getSavedRegions()
            val body = CommendRequest(
                locations = savedRegionIds.map { it.toString() }
            )
            val response = networkService.getCommendTimes(request = body)
            // A status other than "ok" becomes a failure, so it takes the same cached fallback
            // path as a network error.
            if (response.status == "ok") response else throw Throwable("Commend times not found")
        }

        // On network failure fall back to the locally stored times
        commendResult.onFailure {
            Log.e("Commend times", it.toString())
            val cachedTimes = commendDao.getAll()
            // This return leaves getCommendTimes itself, because onFailure is inline. An empty
            // cache gives a failure with no message.
            return if (cachedTimes.isEmpty()) {
                Result.failure(Throwable())
            } else {
                Result.success(commendDao.getAll().map { it.time })
            }
        }

        val commendTimes = commendResult.getOrThrow()
        Log.e("Commend times", commendTimes.toString())
        // The table is cleared before the insert, so it holds only the latest response's rows.
        commendDao.deleteAll()
        // The id is the first non-null of region, community and district, else 0. The time joins
        // start and end with a hyphen, so 8 and 9 give "8-9", or it is null when absent.
        val timesToSave = commendTimes.data.map {
            CommendModel(
                it.region_id ?: it.community_id ?: it.district_id ?: 0,
                it.commend_time?.let { time -> "${time.start_time}-${time.end_time}" }
            )
        }
        commendDao.insertData(timesToSave)

        // Nulls stay in the list, in the same order as the saved rows.
        return Result.success(commendTimes.data.map { it.commend_time?.let { time -> "${time.start_time}-${time.end_time}" } })
    }

}
