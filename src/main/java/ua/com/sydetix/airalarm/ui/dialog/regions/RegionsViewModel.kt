/*
 * Loads downloaded regions through GetRegionsUseCase and publishes them as a Resource-wrapped list
 * of CityModelWrapper in status. getRegions emits LOADING, then SUCCESS or ERROR. setCheck
 * rewrites the checked flags of the current list and emits it again as SUCCESS. list simply reads
 * the data of the latest status.
 */
package ua.com.sydetix.airalarm.ui.dialog.regions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.com.sydetix.airalarm.model.city.CityModelWrapper
import ua.com.sydetix.airalarm.utils.Resource
import ua.com.sydetix.domain.usecase.region.GetRegionsUseCase

class RegionsViewModel(
    private val getRegionsUseCase: GetRegionsUseCase
) : ViewModel() {

    private val _status = MutableLiveData<Resource<List<CityModelWrapper>>>()
    val status: LiveData<Resource<List<CityModelWrapper>>> = _status
    /**
     * Null before the first emission and whenever the latest status has no data.
     */
    val list: List<CityModelWrapper>? get() = _status.value?.data

    fun getRegions(regionId: Int) {
        val list = arrayListOf<CityModelWrapper>()
        viewModelScope.launch {
            // LOADING is emitted before the use case runs, so observers see it first on every
            // reload.
            _status.value = Resource.LOADING()
            getRegionsUseCase.downloadedRegions().onSuccess {
                list.addAll(it.map {
                    CityModelWrapper(
                        cityModel = it,
                        isChecked = it.id == regionId
                    )
                })

                // Fall back to the first region when none matches regionId
                if (list.none { it.isChecked }) {
                    if (list.isNotEmpty()) {
                        list.firstOrNull()?.isChecked = true
                    }
                }

                _status.value = Resource.SUCCESS(list)
            }.onFailure {
                _status.value = Resource.ERROR(it)
            }
        }
    }

    fun setCheck(model: CityModelWrapper) {
        // Needs a status holding data, or the `!!` throws. toMutableList copies only the list, so
        // the same wrapper objects have their flags changed. Example: ids [3,5,7] with 5 tapped
        // gives false, true, false.
        val list = _status.value?.data?.toMutableList()!!
        list.forEach { it.isChecked = model.id == it.id }
        _status.value = Resource.SUCCESS(list)
    }
}
