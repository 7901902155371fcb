package ua.com.sydetix.domain.repository

import java.io.IOException

interface SettingsRepository {

    /**
     * Функція для збереження інформації про дозвіл на отримання сповіщень.
     * Зазначає, що користувач надав дозвіл на отримання push-повідомлень.
     */
    fun allowPush()

    /**
     * Функція для збереження інформації про заборону отримання сповіщень.
     * Зазначає, що користувач відмовився від отримання push-повідомлень.
     */
    fun disallowPush()

    /**
     * Функція для отримання збережених регіонів.
     * @return Список ідентифікаторів збережених регіонів.
     */
    fun getSavedRegions(): List<Int>


    /**
     * Runs synchronously with no Result, unlike the suspend RegionRepository.saveRegions, so a
     * caller gets no success flag.
     */
    fun saveRegions(regions: List<Int>)


    /**
     * Функція для перевірки, чи користувач дозволив отримання сповіщень.
     * @return `true`, якщо сповіщення дозволені, і `false`, якщо заборонені.
     */
    fun isPushAllowed(): Boolean

    fun setSavedShelters(shelters: List<Int>)

    /**
     * The annotation matters for Java callers, which must handle IOException; Kotlin callers are
     * not forced to catch it.
     */
    @Throws(IOException::class)
    fun getSavedShelters(): List<Int>

    /**
     * This is a separate flag from isPushAllowed, with its own setter grantNotifications.
     */
    fun isNotificationsGranted(): Boolean
    fun grantNotifications()


}
