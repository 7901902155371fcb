/*
 * Exposes whether any location from the regions use case needs an update, and recomputes it on
 * each update call.
 */
package ua.com.sydetix.airalarm.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.com.sydetix.domain.usecase.region.GetRegionsUseCase

class MainViewModel(
    private val getRegionsUseCase: GetRegionsUseCase
) : ViewModel() {
    private val _isNeedUpdate = MutableLiveData(false)

    fun isNeedUpdate(): LiveData<Boolean> = _isNeedUpdate

    fun update() {
        viewModelScope.launch {
            // Null when the lookup fails; true as soon as one location has isNeedUpdate set.
            _isNeedUpdate.value =
                getRegionsUseCase.locations().getOrNull()?.any { it.isNeedUpdate }
        }
    }
}
