/*
 * Wraps an alarm model, copied through the superclass constructor, with a mutable expanded flag
 * and a list of alarm kinds; AlarmState turns raw strings into those kinds.
 */
package ua.com.sydetix.airalarm.model.alarm

import ua.com.sydetix.domain.model.alarm.AlarmModel

class AlarmModelWrapper(val alarmModel: AlarmModel, var isExpanded: Boolean = false, var alarmState: List<AlarmState>): AlarmModel(alarmModel){
    enum class AlarmState(private val value: String){
        UNKNOWN("UNKNOWN"),
        AIR("AIR"),
        ARTILLERY("ARTILLERY"),
        URBAN_FIGHTS("URBAN_FIGHTS"),
        CHEMICAL("CHEMICAL"),
        NUCLEAR("NUCLEAR"),
        INFO("INFO");

        companion object {
            /**
             * Scans the constants for an exact, case-sensitive match on the stored string, so
             * input such as "air" or any unknown text gives UNKNOWN instead of throwing.
             */
            fun fromString(value: String): AlarmState {
                for (state in AlarmState.values()) {
                    if (state.value == value) return state
                }
                return UNKNOWN
            }
        }
    }
}
