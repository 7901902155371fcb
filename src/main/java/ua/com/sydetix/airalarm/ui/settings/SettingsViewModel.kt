/*
 * Holds the settings screen's push state and a flag telling whether any region needs an update.
 * The push state is read from PushInteractor on request and re-read after each change. The flag is
 * recomputed asynchronously from GetRegionsUseCase each time update runs.
 */
package ua.com.sydetix.airalarm.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.domain.usecase.push.PushInteractor
import ua.com.sydetix.domain.usecase.region.GetRegionsUseCase

class SettingsViewModel(
    private val pushInteractor: PushInteractor,
    private val getRegionsUseCase: GetRegionsUseCase,
) : ViewModel() {

    private val _statusPush = MutableLiveData<Boolean>()
    val statusPush: LiveData<Boolean> get() = _statusPush

    /**
     * Starts at false, so the update icon stays hidden until the first lookup ends.
     */
    private val _isNeedUpdate = MutableLiveData(false)
    val isNeedUpdate: LiveData<Boolean> get() = _isNeedUpdate

    fun getPush() {
        _statusPush.value = pushInteractor.get()
    }

    fun allowPush() {
        pushInteractor.allow()
        getPush()
    }

    fun disallowPush() {
        pushInteractor.disallow()
        getPush()
    }

    fun update() {
        viewModelScope.launch {
            // For example, regions flagged false and true give true, an empty list gives false,
            // and a failed lookup gives null, which the screen treats like false.
            _isNeedUpdate.value = getRegionsUseCase.locations().getOrNull()?.any { region ->
                region.isNeedUpdate
            }
        }
    }
}
