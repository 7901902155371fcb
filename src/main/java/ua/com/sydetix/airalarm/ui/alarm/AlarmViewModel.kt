/*
 * Loads alarms and the commend time for the screen, and exposes each as LiveData backed by a
 * private mutable holder. getAlarms publishes LOADING, then either SUCCESS with wrapped alarms or
 * ERROR with the failure, into status. deleteSaved takes a code out of the saved regions, stores
 * the result and then reloads alarms. getCommendTimeById writes a ready-made tagged label into
 * statusCommend. Each call runs in viewModelScope, so pending work stops when the ViewModel is
 * cleared.
 */
package ua.com.sydetix.airalarm.ui.alarm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.model.alarm.AlarmModelWrapper
import ua.com.sydetix.airalarm.utils.Resource
import ua.com.sydetix.domain.usecase.alarm.GetAlarmsUseCase
import ua.com.sydetix.domain.usecase.commend.GetCommendTimeByIdUseCase
import ua.com.sydetix.domain.usecase.saved.GetSavedRegionsUseCase
import ua.com.sydetix.domain.usecase.saved.SaveRegionsUseCase

class AlarmViewModel(
    private val getAlarmsUseCase: GetAlarmsUseCase,
    private val saveRegionsUseCase: SaveRegionsUseCase,
    private val getSavedRegionsUseCase: GetSavedRegionsUseCase,
    private val getCommendTimeByIdUseCase: GetCommendTimeByIdUseCase
) : ViewModel() {
    /**
     * Set through value, which is allowed here because viewModelScope launches on the main
     * dispatcher.
     */
    private val _status = MutableLiveData<Resource<List<AlarmModelWrapper>>>()
    val status: LiveData<Resource<List<AlarmModelWrapper>>>
        get() = _status

    private val _statusCommend = MutableLiveData<String>()
    val statusCommend: LiveData<String>
        get() = _statusCommend

    fun getAlarms() {
        viewModelScope.launch {
            _status.value = Resource.LOADING()
            getAlarmsUseCase.invoke()
                .onSuccess { alarms ->
                    val transformedAlarms = alarms.map { alarm ->
                        val alarmStates = alarm.alarmType?.map { str ->
                            AlarmModelWrapper.AlarmState.fromString(str)
                        } ?: listOf(AlarmModelWrapper.AlarmState.UNKNOWN)

                        // A null alarmType gives the single state UNKNOWN rather than an empty
                        // list, so every wrapper carries at least one state.
                        AlarmModelWrapper(alarm, alarmState = alarmStates)
                    }

                    _status.value = Resource.SUCCESS(transformedAlarms)
                }
                .onFailure {
                    _status.value = Resource.ERROR(it)
                }
        }
    }


    fun deleteSaved(code: Int) {
        viewModelScope.launch {
            val savedRegions = getSavedRegionsUseCase.invoke().toMutableList()
            savedRegions.remove(code)
            // The reduced list is saved first, and the reload starts only after that call returns.
            saveRegionsUseCase.invoke(savedRegions)
            getAlarms()
        }
    }

    fun getCommendTimeById(context: Context, id: Int) {
        viewModelScope.launch {
            val dateCommend = getCommendTimeByIdUseCase.invoke(id).orEmpty()
            // A missing time becomes "" through orEmpty and gets the light colour. A blank but
            // non-empty value such as " " gets red, yet still shows the no_commend text.
            val color = if (dateCommend == "")
                "#8CDDBF"
            else "red"
            val titleText = buildString {
                append("${context.getString(R.string.commend_time)}:")
                append("<br>")
                append("<font color='${color}'>${dateCommend.ifBlankOrNull { context.getString(R.string.no_commend) }}</font>")
            }
            _statusCommend.value = titleText
        }
    }

    // Falls back to the block's value when the string is null or blank
    private fun String?.ifBlankOrNull(block: () -> String): String =
        if (this.isNullOrBlank()) block() else this
}
