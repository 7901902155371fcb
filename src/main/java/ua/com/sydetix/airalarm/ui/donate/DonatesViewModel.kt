/*
 * Holds the donations list as LiveData of Resource states, loading it once on creation and again
 * on each loadDonates call.
 */
package ua.com.sydetix.airalarm.ui.donate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.airalarm.utils.Resource
import ua.com.sydetix.domain.model.donates.DonateModel
import ua.com.sydetix.domain.usecase.donates.GetDonatesUseCase

class DonatesViewModel(
    private val getDonatesUseCase: GetDonatesUseCase
) : ViewModel() {

    private val _donates = MutableLiveData<Resource<List<DonateModel>>>()
    val donates: LiveData<Resource<List<DonateModel>>> = _donates

    init {
        loadDonates()
    }

    fun loadDonates() {
        viewModelScope.launch {
            // postValue may be called off the main thread, and observers receive the value on the
            // main thread.
            _donates.postValue(Resource.LOADING())
            // The use case returns a Result, and a failure's throwable is wrapped in ERROR rather
            // than rethrown.
            getDonatesUseCase.invoke()
                .onSuccess {
                    _donates.postValue(Resource.SUCCESS(it))
                }
                .onFailure {
                    _donates.postValue(Resource.ERROR(it))
                }
        }
    }
}
