package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.alarm.AlarmModel
import ua.com.sydetix.domain.model.region.LocationModel

/**
 * Region IDs are Ints; saveRegions takes the same IDs that identify the regions returned by
 * getRegions.
 */
interface RegionRepository {

    /**
     * Отримує повідомлення про повітряні тривоги.
     *
     * @return Об'єкт Result зі списком об'єктів AlarmModel або повідомленням про помилку.
     */
    suspend fun getAlarms(): Result<List<AlarmModel>>

    /**
     * Отримує список регіонів.
     *
     * @return Об'єкт Result зі списком об'єктів LocationModel або повідомленням про помилку.
     */
    suspend fun getRegions(): Result<List<LocationModel>>

    /**
     * Зберігає список регіонів.
     *
     * @param list Список ідентифікаторів регіонів.
     * @return Об'єкт Result зі значенням Boolean або повідомленням про помилку.
     */
    suspend fun saveRegions(list: List<Int>): Result<Boolean>

}
