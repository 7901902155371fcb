/*
 * Drives the splash decision. Loading starts as soon as the view model is built: it waits one
 * second, fetches saved regions and then app data, and publishes one LiveData status that the
 * activity routes on.
 */
package ua.com.sydetix.airalarm.ui.splash

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ua.com.sydetix.airalarm.utils.Resource
import ua.com.sydetix.domain.usecase.data.GetDataUseCase
import ua.com.sydetix.domain.usecase.notification.CheckForNotificationPermissionUseCase
import ua.com.sydetix.domain.usecase.saved.GetSavedRegionsUseCase

class SplashViewModel(
    private val getSavedRegionUseCase: GetSavedRegionsUseCase,
    private val getDataUseCase: GetDataUseCase,
    private val checkForNotificationPermissionUseCase: CheckForNotificationPermissionUseCase
) :
    ViewModel() {

    private val _status = MutableLiveData<Resource<SplashStatus>>()
    val status: LiveData<Resource<SplashStatus>> get() = _status

    init {
        loadApp()
    }

    fun loadApp() {
        // LOADING is set before the coroutine starts, so a retry from the error dialog reports
        // loading right away.
        _status.value = Resource.LOADING()
        viewModelScope.launch {
            delay(1000)
            val regions = getSavedRegionUseCase.invoke()
            val resultGetData = getDataUseCase.invoke()
            Log.e("SplashViewModel", "loadApp: ${resultGetData.exceptionOrNull()?.localizedMessage}",)
            // Only the saved regions choose the result. A failed data load is just logged, and the
            // status is still SUCCESS or REGIONS; for example, an empty region list gives REGIONS.
            if (regions.isNotEmpty()) {
                _status.value = Resource.SUCCESS(SplashStatus.SUCCESS)
            } else _status.value = Resource.SUCCESS(SplashStatus.REGIONS)
        }
    }

    enum class SplashStatus {
        ERROR,
        SUCCESS,
        REGIONS
    }
}
