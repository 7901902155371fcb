/*
 * Retrofit generates this interface's implementation: each suspend method sends a request to its
 * path relative to the configured base URL, serializes any @Body argument, and converts the
 * response into the declared return type. Calls must run in a coroutine, and HTTP errors or
 * network failures arrive as thrown exceptions, not null results.
 */
package ua.com.sydetix.data.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

import ua.com.sydetix.data.model.alarm.AlarmApiModel
import ua.com.sydetix.data.model.commend.CommendRequest
import ua.com.sydetix.data.model.commend.response.ResponseCommendModel
import ua.com.sydetix.data.model.donate.DonateApiModel
import ua.com.sydetix.data.model.info.InfoApiModel
import ua.com.sydetix.data.model.location.ShelterLocationRequest
import ua.com.sydetix.data.model.location.SheltersLocationsApiModel
import ua.com.sydetix.data.model.region.RegionApiModel
import ua.com.sydetix.data.model.save.SaveRegionModel
import ua.com.sydetix.data.model.shelters.request.ShelterInfoRequest
import ua.com.sydetix.data.model.shelters.response.SheltersDataModel
import ua.com.sydetix.data.repository.region.RegionRepositoryImpl

interface NetworkService {

    @GET("locations_version_two")
    suspend fun getRegions(): RegionApiModel

    @POST("get_info_alarm")
    suspend fun getLocationsInfo(@Body request: RegionRepositoryImpl.RequestInfo): AlarmApiModel

    @GET("information")
    suspend fun getInfo(): InfoApiModel

    @GET("donate_sources")
    suspend fun getDonate(): DonateApiModel

    @POST("shelters-locations")
    suspend fun getSheltersLocations(@Body request: ShelterLocationRequest): SheltersLocationsApiModel

    @POST("shelters_info")
    suspend fun getSheltersInfo(@Body request: ShelterInfoRequest): SheltersDataModel

    @POST("commend_times")
    suspend fun getCommendTimes(@Body request: CommendRequest): ResponseCommendModel

    /**
     * Only this endpoint declares its Content-Type explicitly. The request types here and in
     * getLocationsInfo are nested classes of RegionRepositoryImpl, so moving or renaming them
     * there changes this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("device/save_version_two")
    suspend fun saveRegions(@Body request: RegionRepositoryImpl.Request): SaveRegionModel

}
