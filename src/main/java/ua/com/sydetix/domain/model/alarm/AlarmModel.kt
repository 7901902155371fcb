/*
 * Holds one alarm entry; the copy constructor copies every field but shares the same alarmType
 * list rather than duplicating it.
 */
package ua.com.sydetix.domain.model.alarm

open class AlarmModel(
    val status: Int,
    val id: Int,
    val name_uk: String,
    val name_en: String,
    val alarmType: List<String>? = null,
) {
    constructor(alarmModel: AlarmModel) : this(
        alarmModel.status,
        alarmModel.id,
        alarmModel.name_uk,
        alarmModel.name_en,
        alarmModel.alarmType
    )
}
