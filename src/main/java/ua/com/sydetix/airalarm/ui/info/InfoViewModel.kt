/*
 * Fetches contact info through GetInfoUseCase and publishes the progress as LiveData. It first
 * sets LOADING, then SUCCESS or ERROR once the coroutine finishes. init starts the first load, and
 * the fragment can call loadInfo() again to retry.
 */
package ua.com.sydetix.airalarm.ui.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.airalarm.utils.Resource
import ua.com.sydetix.domain.model.info.InfoModel
import ua.com.sydetix.domain.usecase.info.GetInfoUseCase

class InfoViewModel(
    private val getInfoUseCase: GetInfoUseCase,
) : ViewModel() {
    /**
     * This is the mutable backing field; the public status property exposes it read-only.
     */
    private val _status: MutableLiveData<Resource<List<InfoModel>>> = MutableLiveData()
    val status: LiveData<Resource<List<InfoModel>>>
        get() = _status

    init {
        loadInfo()
    }

    fun loadInfo() {
        // Set synchronously before the launch, so observers see LOADING before any result.
        _status.value = Resource.LOADING()

        // Each call launches a new load in viewModelScope, which is cancelled when the view model
        // is cleared.
        viewModelScope.launch {
            getInfoUseCase().onSuccess {
                _status.value = Resource.SUCCESS(it)
            }.onFailure {
                _status.value = Resource.ERROR(it)
            }
        }
    }
}
