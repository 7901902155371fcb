package ua.com.sydetix.domain.repository

import ua.com.sydetix.domain.model.donates.DonateModel
import ua.com.sydetix.domain.model.info.InfoModel

/**
 * Both methods report failure through Result rather than returning an empty list.
 */
interface InfoRepository {

    /**
     * Отримує інформацію, використовуючи репозиторій.
     *
     * @return Об'єкт Result з списком об'єктів InfoModel або повідомленням про помилку
     */
    suspend fun getInfo(): Result<List<InfoModel>>


    suspend fun getDonate(): Result<List<DonateModel>>
}
