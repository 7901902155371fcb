/*
 * Loads the region hierarchy from the network, maps it to domain models, and caches, per region
 * id, the set of ids made up of the region, its districts and its communities. saveRegions sends
 * the Firebase messaging token with the chosen locations, then stores them in settings and adds
 * the matching parent regions to saved shelters using that cache. getAlarms asks for status of the
 * regions stored in settings. The cache is filled only by getRegions, so saveRegions adds no
 * shelters if getRegions has not run on this instance. Each method wraps thrown exceptions,
 * including failed non-null assertions, in a failed Result.
 */
package ua.com.sydetix.data.repository.region

import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.tasks.await
import ua.com.sydetix.data.service.NetworkService
import ua.com.sydetix.domain.model.alarm.AlarmModel
import ua.com.sydetix.domain.model.region.CommunityModel
import ua.com.sydetix.domain.model.region.DistrictModel
import ua.com.sydetix.domain.model.region.LocationModel
import ua.com.sydetix.domain.repository.RegionRepository
import ua.com.sydetix.domain.repository.SettingsRepository

class RegionRepositoryImpl(
    private val networkService: NetworkService,
    private val settingsRepository: SettingsRepository,
    private val firebaseMessaging: FirebaseMessaging,
) : RegionRepository {
    /**
     * In-memory map from region id to the ids it covers; rebuilt entry by entry on each getRegions
     * call and never cleared, so stale keys from earlier responses remain.
     */
    private val regionsIds = hashMapOf<Int, Set<Int>>()

    override suspend fun getRegions(): Result<List<LocationModel>> {
        return runCatching {
            // A null data or locations throws inside runCatching, turning the whole call into a
            // failure; entries with a null regionId are still mapped but are not cached.
            networkService.getRegions().data!!.locations!!.map {
                val districtIds = it.districts?.mapNotNull { it.districtId }?.toSet()
                // Communities are flattened across all districts, e.g. region 5 with district 50
                // holding communities 500 and 501 caches {50, 500, 501, 5}; a null districts list
                // yields an empty contribution through orEmpty below.
                val communityIds = it.districts?.flatMap { it.communities ?: emptyList() }?.mapNotNull { it.communityId }?.toSet()
                // Each region maps to the ids of itself, its districts and its communities
                it.regionId?.let { regionId ->
                    regionsIds[regionId] = districtIds.orEmpty() + communityIds.orEmpty() + regionId
                }
                LocationModel(
                    regionId = it.regionId,
                    stateNameUk = it.stateNameUk,
                    stateNameEn = it.stateNameEn,
                    image = it.image,
                    districts =
                        it.districts.orEmpty().map { district ->
                            DistrictModel(
                                districtId = district.districtId,
                                districtNameUk = district.districtNameUk,
                                districtNameEn = district.districtNameEn,
                                communities =
                                    district.communities?.map { community ->
                                        CommunityModel(
                                            communityId = community.communityId,
                                            communityNameUk = community.communityNameUk,
                                            communityNameEn = community.communityNameEn,
                                        )
                                    },
                            )
                        },
                )
            }
        }
    }

    override suspend fun saveRegions(list: List<Int>): Result<Boolean> {
        return runCatching {
            // A failure to get the token or to call the server skips fold's success branch, so
            // settings stay unchanged.
            firebaseMessaging.token.await().let { token ->
                networkService.saveRegions(
                    request =
                        Request(
                            device = token,
                            locale = "uk",
                            locations = list.map { it.toString() },
                        ),
                )
            }
        }.fold(
            onSuccess = {
                runCatching {
                    // Runs only after the server accepted the list; if storing throws, the result
                    // is a failure even though the server call succeeded.
                    settingsRepository.saveRegions(list)
                    // For each saved id, the first region whose cached set contains it is appended
                    // to saved shelters, e.g. saving 501 with the cache above adds 5; with several
                    // matches the pick follows HashMap iteration order.
                    list.forEach { regionId ->
                        regionsIds.filter { it.value.contains(regionId) }.keys.firstOrNull()?.let {
                            settingsRepository.setSavedShelters(settingsRepository.getSavedShelters() + it)
                        }
                    }
                    true
                }
            },
            onFailure = {
                Result.failure(it)
            },
        )
    }

    /**
     * Status, locationId and both names must be non-null for every item, otherwise the whole list
     * fails; alarmType may be null.
     */
    override suspend fun getAlarms(): Result<List<AlarmModel>> =
        runCatching {
            networkService.getLocationsInfo(
                request =
                    RequestInfo(
                        locations = settingsRepository.getSavedRegions().map { it.toString() },
                    ),
            ).data!!.map {
                AlarmModel(
                    status = it.status!!,
                    id = it.locationId!!,
                    name_uk = it.locationNameUk!!,
                    name_en = it.locationNameEn!!,
                    alarmType = it.alarmType,
                )
            }
        }

    /**
     * Model data
     */
    @JsonClass(generateAdapter = true)
    class Request(
        @Json(name = "device")
        val device: String,
        @Json(name = "locale")
        val locale: String,
        @Json(name = "locations")
        val locations: List<String>,
        @Json(name = "system_type")
        val type: String = "android",
    )

    @JsonClass(generateAdapter = true)
    class RequestInfo(
        @Json(name = "locations")
        val locations: List<String>,
        @Json(name = "system_type")
        val type: String = "android",
    )
}
