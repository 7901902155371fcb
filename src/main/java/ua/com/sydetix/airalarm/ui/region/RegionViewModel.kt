/*
 * Loads a region → district → community hierarchy from GetRegionsUseCase and wraps each entry with
 * two flags telling whether its id is saved. Results go out through LiveData as Resource LOADING,
 * SUCCESS or ERROR. One mutable list of saved ids is filled asynchronously at construction, read
 * by loadDistricts and loadCommunity, and edited by addSaved and deleteSaved. saveRegions then
 * persists that list and reports the outcome through statusRegion.
 */
package ua.com.sydetix.airalarm.ui.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.airalarm.model.region.LocWrapper
import ua.com.sydetix.airalarm.model.region.LocWrapper.CommunityModelWrapper
import ua.com.sydetix.airalarm.utils.Resource
import ua.com.sydetix.domain.model.region.CommunityModel
import ua.com.sydetix.domain.usecase.region.GetRegionsUseCase
import ua.com.sydetix.domain.usecase.saved.GetSavedRegionsUseCase
import ua.com.sydetix.domain.usecase.saved.SaveRegionsUseCase

class RegionViewModel(
    private val getRegionsUseCase: GetRegionsUseCase,
    private val saveRegionsUseCase: SaveRegionsUseCase,
    private val getSavedRegionsUseCase: GetSavedRegionsUseCase
) : ViewModel() {

    /**
     * Shared by all three load methods, so when loads overlap, the coroutine that finishes last
     * decides what observers see.
     */
    private val _status = MutableLiveData<Resource<List<LocWrapper>>>()
    val status: LiveData<Resource<List<LocWrapper>>>
        get() = _status

    /**
     * Only loadDistricts sets this, with the selected region shown above its districts.
     */
    private val _statusHeader = MutableLiveData<Resource<LocWrapper>>()
    val statusHeader: LiveData<Resource<LocWrapper>>
        get() = _statusHeader

    private val _statusRegion = MutableLiveData<Resource<Boolean>>()
    val statusRegion: LiveData<Resource<Boolean>>
        get() = _statusRegion

    /**
     * Region, district and community ids share this one list, so equal ids at different levels
     * count as the same saved entry. It starts empty and is filled by init, so a load that runs
     * before that finishes sees every flag as false.
     */
    private var savedRegions: MutableList<Int> = mutableListOf()

    init {
        viewModelScope.launch {
            // Appends rather than replaces, keeping any ids added before the fetch returns.
            savedRegions.addAll(getSavedRegionsUseCase())
        }
    }

    fun loadRegions() {
        _status.value = Resource.LOADING()

        viewModelScope.launch {
            val result = getRegionsUseCase()
            // Reads saved ids from the use case rather than savedRegions, so unsaved addSaved or
            // deleteSaved edits do not show in region flags.
            val listSaved = getSavedRegionsUseCase()
            // Both boolean arguments of each wrapper receive the same saved check.
            result.onSuccess { list ->
                val locations = list.map { locationModel ->
                    LocWrapper.LocationModelWrapper(locationModel, listSaved.contains(locationModel.regionId), listSaved.contains(locationModel.regionId))
                }
                _status.value = Resource.SUCCESS(locations)
            }.onFailure { throwable ->
                _status.value = Resource.ERROR(throwable)
            }
        }
    }

    fun loadDistricts(id: Int) {
        _status.value = Resource.LOADING()

        viewModelScope.launch {
            getRegionsUseCase().onSuccess { list ->
                val districtModel = list.find { it.regionId == id }!!
                _statusHeader.value = Resource.SUCCESS(LocWrapper.LocationModelWrapper(districtModel, savedRegions.contains(districtModel.regionId), savedRegions.contains(districtModel.regionId)))
                val districts = districtModel.districts!!.map {
                    LocWrapper.DistrictModelWrapper(it, savedRegions.contains(it.districtId), savedRegions.contains(it.districtId))
                }
                _status.value = Resource.SUCCESS(districts)
            }.onFailure { throwable ->
                _status.value = Resource.ERROR(throwable)
            }
        }
    }

    fun loadCommunity(id: Int) {
        _status.value = Resource.LOADING()

        viewModelScope.launch {
            getRegionsUseCase().onSuccess { list ->
                val viewList: MutableList<LocWrapper> = mutableListOf()
                // Every region is scanned. A district matching the id adds its communities, then
                // itself as a CommunityModel built from its id and names. For example, district 5
                // with communities 51 and 52 yields [51, 52, 5].
                list.forEach { locModel ->
                    val districtModel = locModel.districts?.find { it.districtId == id }
                    districtModel?.let { dModel ->
                        dModel.communities?.let {
                            viewList.addAll(it.map { CommunityModelWrapper(it, savedRegions.contains(it.communityId), savedRegions.contains(it.communityId)) })
                        }
                    }
                    // The district itself is appended as a community entry
                    districtModel?.let { dModel ->
                        val communityModel = CommunityModel(dModel.districtId, dModel.districtNameUk, dModel.districtNameEn)
                        viewList.add(CommunityModelWrapper(
                            communityModel,
                            savedRegions.contains(dModel.districtId),
                            savedRegions.contains(dModel.districtId)
                        ))
                    }
                }

                _status.value = Resource.SUCCESS(viewList)
            }.onFailure { throwable ->
                _status.value = Resource.ERROR(throwable)
            }
        }
    }

    fun addSaved(id: Int) {
        // The guard keeps each id at most once in the list.
        if (!savedRegions.contains(id))
            savedRegions.add(id)
    }

    fun deleteSaved(id: Int) {
        if (savedRegions.contains(id))
            // Removes the id as an element value, not as an index.
            savedRegions.remove(id)
    }

    fun saveRegions() {
        _statusRegion.value = Resource.LOADING()

        viewModelScope.launch {
            // Sends the current in-memory ids, and the Boolean result is forwarded unchanged to
            // statusRegion.
            saveRegionsUseCase(savedRegions).onSuccess { response ->
                _statusRegion.value = Resource.SUCCESS(response)
            }.onFailure { throwable ->
                _statusRegion.value = Resource.ERROR(throwable)
            }
        }
    }
}
