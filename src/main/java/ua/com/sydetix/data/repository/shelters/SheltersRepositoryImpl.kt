/*
 * Caches shelter data per region in local storage and answers queries from that cache.
 * loadShelters and downloadMap fetch shelter info from NetworkService and write each returned item
 * as JSON to filesDir/regions/<regionId>.json. getRegions, getCategoriesByRegion and getShelters
 * parse those files back with the shared Moshi adapter, and deleteMap removes one.
 * getSheltersLocations joins the server's region list with the cache to flag stale regions. Each
 * public method wraps its work in runCatching, so network errors, failed null assertions and the
 * Throwable thrown on a non-"ok" status all come back as a failed Result.
 */
package ua.com.sydetix.data.repository.shelters

import android.content.Context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File
import java.text.SimpleDateFormat

import ua.com.sydetix.data.model.location.ShelterLocationRequest
import ua.com.sydetix.data.model.place.PlaceModel
import ua.com.sydetix.data.model.shelters.request.ShelterInfoRequest
import ua.com.sydetix.data.model.shelters.response.ShelterModel
import ua.com.sydetix.data.model.shelters.response.SheltersItemModel
import ua.com.sydetix.data.service.NetworkService
import ua.com.sydetix.domain.model.city.CityModel
import ua.com.sydetix.domain.model.location.BaseLocation
import ua.com.sydetix.domain.model.place.BasePlaceModel
import ua.com.sydetix.domain.repository.SettingsRepository
import ua.com.sydetix.domain.repository.SheltersRepository

class SheltersRepositoryImpl(
    private val networkService: NetworkService,
    private val settingsRepository: SettingsRepository,
    private val context: Context
) : SheltersRepository {

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val shelterItemAdapter: JsonAdapter<SheltersItemModel> =
        moshi.adapter(SheltersItemModel::class.java)

    /**
     * Requests info for the shelter ids saved in SettingsRepository and overwrites the cached file
     * of each region in the reply.
     */
    override suspend fun loadShelters(): Result<Unit> = runCatching {
        val shelterInfoResponseModel =
            networkService.getSheltersInfo(ShelterInfoRequest(settingsRepository.getSavedShelters()))
        if (shelterInfoResponseModel.status == "ok") {
            shelterInfoResponseModel.data!!.forEach {
                val convertedItem = shelterItemAdapter.toJson(it)
                File(context.filesDir.absolutePath + "/regions", it.regionId.toString() + ".json").also { file ->
                    file.mkdirs()
                    if (file.exists()) file.delete()
                    file.createNewFile()
                    file.writeText(convertedItem)
                }
            }
        } else {
            throw Throwable(shelterInfoResponseModel.errors?.toString() ?: "Error loading shelters info")
        }
    }

    /**
     * Returns the type of each category in the cached region file, or an empty list when that
     * region has not been stored.
     */
    override suspend fun getCategoriesByRegion(regionId: Int): Result<List<String>> = runCatching {
        File(context.filesDir.absolutePath + "/regions", regionId.toString() + ".json").let {
                if (it.exists()) {
                    shelterItemAdapter.fromJson(it.readText())
                } else {
                    null
                }
            }?.shelters_categories?.map { it.type } ?: emptyList()
    }

    override suspend fun getRegions(): Result<List<CityModel>> = runCatching {
        File(context.filesDir.absolutePath + "/regions").let {
            if (it.exists()) {
                // Parses every file in the directory; a file that parses to null makes the !!
                // throw, which turns the whole Result into a failure. A null from listFiles gives
                // an empty list.
                it.listFiles()?.map { file ->
                    shelterItemAdapter.fromJson(file.readText())?.let { shelterItem ->
                        CityModel(
                            shelterItem.state_name_uk ?: "",
                            shelterItem.state_name_en ?: "",
                            shelterItem.regionId
                        )
                    }!!
                }
            } else {
                null
            }
        } ?: listOf()
    }

    /**
     * An empty category selects shelters from all categories, and any other value keeps only
     * categories whose type matches exactly. Each shelter is wrapped with the category string as
     * given, so an empty category stays empty. A region with no cached file gives an empty list.
     */
    override suspend fun getShelters(regionId: Int, category: String): Result<List<BasePlaceModel>> = runCatching {
        File(context.filesDir.absolutePath + "/regions", regionId.toString() + ".json").let {
            if (it.exists()) {
                shelterItemAdapter.fromJson(it.readText())!!
            } else {
                null
            }
        }?.let { shelterItem ->
            mutableListOf<ShelterModel>().also { shelters ->
                when (category) {
                    "" -> {
                        shelterItem.shelters_categories.forEach {
                            shelters.addAll(it.shelters)
                        }
                    }

                    else -> {
                        shelterItem.shelters_categories.filter { it.type == category }.forEach {
                            shelters.addAll(it.shelters)
                        }
                    }
                }
            }.map {
                PlaceModel(it, category)
            }
        } ?: emptyList()
    }

    override suspend fun getSheltersLocations(): Result<List<BaseLocation>> = runCatching {
        networkService.getSheltersLocations(ShelterLocationRequest("uk", 0))
            .let { sheltersLocationsApiModel ->
                if (sheltersLocationsApiModel.status == "ok") {
                    // The date check runs only when the file exists. The file's modification time
                    // is cut to its day by formatting and reparsing it as yyyy-MM-dd in the
                    // default time zone, then compared with the server's date: a file written on
                    // day D gives false against a date_update of D and true against D+1.
                    sheltersLocationsApiModel.data.map {
                        // Second argument: the stored region file is older than the server's update date
                        BaseLocation(
                            it.region_id,
                            isRegionExist(it.region_id) && SimpleDateFormat("yyyy-MM-dd").parse(
                                SimpleDateFormat("yyyy-MM-dd").format(lastUpdateOfRegion(it.region_id))
                            ).time < SimpleDateFormat("yyyy-MM-dd").parse(it.date_update).time
                        )
                    }
                } else {
                    throw Throwable(
                        sheltersLocationsApiModel.errors?.toString() ?: "Error loading shelters locations"
                    )
                }
            }
    }

    private fun isRegionExist(regionId: Int) =
        File(context.filesDir.absolutePath + "/regions", regionId.toString() + ".json").exists()

    /**
     * Works like loadShelters, but for one region id and regardless of the saved ids.
     */
    override suspend fun downloadMap(id: Int): Result<Unit> = runCatching {
        val shelterInfoResponseModel =
            networkService.getSheltersInfo(ShelterInfoRequest(listOf(id)))
        if (shelterInfoResponseModel.status == "ok") {
            shelterInfoResponseModel.data!!.forEach {
                val convertedItem = shelterItemAdapter.toJson(it)
                File(context.filesDir.absolutePath + "/regions", it.regionId.toString() + ".json").also { file ->
                    file.mkdirs()
                    if (file.exists()) file.delete()
                    file.createNewFile()
                    file.writeText(convertedItem)
                }
            }
        } else {
            throw Throwable(shelterInfoResponseModel.errors?.toString() ?: "Error loading shelters info")
        }
    }

    /**
     * A missing file is not an error; the Result still succeeds.
     */
    override suspend fun deleteMap(regionId: Int): Result<Unit> = runCatching {
        File(context.filesDir.absolutePath + "/regions", regionId.toString() + ".json").also {
            if (it.exists()) {
                it.delete()
            }
        }
    }

    /**
     * Returns milliseconds since the epoch from File.lastModified; it is called only after
     * isRegionExist has found the file.
     */
    private fun lastUpdateOfRegion(regionId: Int) =
        File(context.filesDir.absolutePath + "/regions", regionId.toString() + ".json").lastModified()
}
