/*
 * Exposes three LiveData streams to the home screen, one each for places, map regions and
 * categories, and fills them from the injected use cases. Each loader method launches a coroutine
 * on the IO dispatcher in viewModelScope. It posts a loading state, then posts either success with
 * the returned list or an error with the failure. getInfoByLatLng reads the latest places result
 * back to find the place at a tapped map position.
 */
package ua.com.sydetix.airalarm.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ua.com.sydetix.airalarm.utils.Resource
import ua.com.sydetix.domain.model.category.CategoryModel
import ua.com.sydetix.domain.model.city.CityModel
import ua.com.sydetix.domain.model.place.BasePlaceModel
import ua.com.sydetix.domain.usecase.category.GetCategoriesUseCase
import ua.com.sydetix.domain.usecase.places.GetPlacesUseCase
import ua.com.sydetix.domain.usecase.region.GetMapsRegionsUseCase

class HomeViewModel(
    private val getPlacesUseCase: GetPlacesUseCase,
    private val getMapsRegionsUseCase: GetMapsRegionsUseCase,
    private val getCategoriesUseCase: GetCategoriesUseCase
) : ViewModel() {
    /**
     * Written only from background coroutines, which is why postValue is used instead of setValue.
     * The public getter exposes it read-only.
     */
    private val _status = MutableLiveData<Resource<List<BasePlaceModel>>>()
    val status: LiveData<Resource<List<BasePlaceModel>>>
        get() = _status

    private val _statusRegions = MutableLiveData<Resource<List<CityModel>>>()
    val statusRegions: LiveData<Resource<List<CityModel>>>
        get() = _statusRegions

    private val _statusFilter = MutableLiveData<Resource<List<CategoryModel>>>()
    val statusFilter: LiveData<Resource<List<CategoryModel>>>
        get() = _statusFilter


    fun getPlaces(regionId: Int, category: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue hands the value to the main thread. If the use case finishes before that
            // happens, LiveData may deliver only the later value, so observers can miss the
            // loading state.
            _status.postValue(Resource.LOADING())
            getPlacesUseCase(regionId, category)
                .onSuccess { _status.postValue(Resource.SUCCESS(it)) }
                .onFailure { _status.postValue(Resource.ERROR(it)) }
        }
    }

    fun getFilters(regionId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _statusFilter.postValue(Resource.LOADING())
            getCategoriesUseCase(regionId)
                .onSuccess { _statusFilter.postValue(Resource.SUCCESS(it)) }
                .onFailure { _statusFilter.postValue(Resource.ERROR(it)) }
        }
    }

    fun getRegions() {
        viewModelScope.launch(Dispatchers.IO) {
            _statusRegions.postValue(Resource.LOADING())
            getMapsRegionsUseCase()
                .onSuccess { _statusRegions.postValue(Resource.SUCCESS(it)) }
                .onFailure { _statusRegions.postValue(Resource.ERROR(it)) }
        }
    }

    /**
     * Needs a places result whose data is non-null and holds a place at exactly these coordinates;
     * otherwise one of the !! operators throws NullPointerException. Matching uses exact Double
     * equality, so the marker position must come from the same latitude and longitude values.
     */
    fun getInfoByLatLng(pos: LatLng): BasePlaceModel = status.value!!.data!!.find {
        it.latitude == pos.latitude && it.longitude == pos.longitude
    }!!
}
