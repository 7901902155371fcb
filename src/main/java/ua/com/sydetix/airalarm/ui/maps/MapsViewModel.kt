/*
 * Builds the list of map regions shown on screen and handles downloading and deleting region maps
 * through GetRegionsUseCase. getRegions runs in viewModelScope and reads three results from the
 * use case: the downloaded regions, the full region list and the locations. It merges them into
 * MapModelWrapper items, orders them and publishes them on status. downloadMap and deleteMap
 * report their progress on downloadStatus, and after a successful call they start getRegions again
 * so the list shows the new state. The init block starts the first load as soon as the view model
 * is built.
 */
package ua.com.sydetix.airalarm.ui.maps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.airalarm.model.map.MapModelWrapper
import ua.com.sydetix.airalarm.utils.Resource
import ua.com.sydetix.domain.usecase.region.GetRegionsUseCase

class MapsViewModel(
    private val getRegionsUseCase: GetRegionsUseCase
) : ViewModel() {

    private val _status: MutableLiveData<Resource<List<MapModelWrapper>>> = MutableLiveData()
    private val _downloadStatus: MutableLiveData<Resource<Int>> = MutableLiveData()

    init {
        getRegions()
    }

    val status: LiveData<Resource<List<MapModelWrapper>>>
        get() = _status

    val downloadStatus: LiveData<Resource<Int>>
        get() = _downloadStatus

    /**
     * Taken from whatever value status holds right now, so it is null until a value carrying data
     * has been set.
     */
    val list: List<MapModelWrapper>?
        get() = status.value?.data

    /**
     * A new coroutine starts on each call, and each call fills its own regions list, so
     * overlapping calls do not share items.
     */
    fun getRegions() {
        val regions = mutableListOf<MapModelWrapper>()
        viewModelScope.launch {
            _status.value = Resource.LOADING()

            // The downloaded regions are reduced to their ids inside the Result, so the membership
            // test below stays a simple contains.
            val downloaded = getRegionsUseCase.downloadedRegions().map { cities ->
                cities.map { it.id }
            }
            val cities = getRegionsUseCase()
            val locations = getRegionsUseCase.locations()

            // The failures are checked in this order, and only the first failed result is reported
            // as the ERROR.
            when {
                downloaded.isFailure ->
                    (downloaded.exceptionOrNull()!!).let {
                        _status.value = Resource.ERROR(exception = it)
                    }
                cities.isFailure ->
                    (cities.exceptionOrNull()!!).let {
                        _status.value = Resource.ERROR(exception = it)
                    }
                locations.isFailure ->
                    (locations.exceptionOrNull()!!).let {
                        _status.value = Resource.ERROR(exception = it)
                    }
                else -> {
                    // The regionId!! calls throw if a region has no id, and that exception is not
                    // turned into an ERROR status.
                    downloaded.getOrThrow().let { downloadedIds ->
                        cities.getOrThrow().forEach { regionModel ->
                            val isDownloaded = downloadedIds.contains(regionModel.regionId!!)
                            // The list of ids that need an update is rebuilt for every region that
                            // is checked.
                            val needUpdate = locations.getOrThrow()
                                .filter { it.isNeedUpdate }
                                .map { it.regionId }
                                .contains(regionModel.regionId)
                            regions.add(
                                MapModelWrapper(
                                    regionModel,
                                    isDownloaded = isDownloaded,
                                    isNeedUpdate = needUpdate
                                )
                            )
                        }
                    }
                    // Regions needing an update come first, then downloaded ones, then the rest
                    val needUpdateRegions = regions.filter {
                        it.isNeedUpdate
                    }
                    val downloadedRegions = regions.filter {
                        it.isDownloaded && !needUpdateRegions.contains(it)
                    }
                    val otherRegions = regions.filter {
                        !needUpdateRegions.contains(it) && !downloadedRegions.contains(it)
                    }
                    // For example, with A (needs an update and is downloaded), B (downloaded) and
                    // C (neither), the order is A, B, C.
                    val sortedRegions = needUpdateRegions + downloadedRegions + otherRegions
                    // Any region whose id does not appear in the locations list is left out of the
                    // result, even if it was downloaded.
                    _status.value =
                        Resource.SUCCESS(sortedRegions.filter { locations.getOrThrow().map { it.regionId }.contains(it.regionId) })
                }
            }
        }
    }

    fun downloadMap(model: MapModelWrapper) {
        viewModelScope.launch {
            _downloadStatus.value = Resource.LOADING()
            val result = getRegionsUseCase.downloadMap(model.regionId!!)
            when {
                result.isFailure ->
                    (result.exceptionOrNull()!!).let {
                        _downloadStatus.value = Resource.ERROR(exception = it)
                    }
                else -> {
                    // getRegions only starts a new load, so SUCCESS may be published before the
                    // refreshed list arrives.
                    getRegions()
                    _downloadStatus.value = Resource.SUCCESS(model.regionId)
                }
            }
        }
    }

    /**
     * Follows the same pattern as downloadMap, but it takes the id directly, so no null check is
     * needed.
     */
    fun deleteMap(regionId: Int) {
        viewModelScope.launch {
            _downloadStatus.value = Resource.LOADING()
            val result = getRegionsUseCase.deleteMap(regionId)
            when {
                result.isFailure ->
                    (result.exceptionOrNull()!!).let {
                        _downloadStatus.value = Resource.ERROR(exception = it)
                    }
                else -> {
                    getRegions()
                    _downloadStatus.value = Resource.SUCCESS(regionId)
                }
            }
        }
    }

}
