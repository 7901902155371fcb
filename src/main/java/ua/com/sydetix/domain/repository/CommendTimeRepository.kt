package ua.com.sydetix.domain.repository

/**
 * Unlike the other repositories, this returns a plain String with no Result wrapper.
 */
interface CommendTimeRepository {

    /**
     * Отримує час командування для місця з вказаним ID
     *
     * @param id Ідентифікатор місця
     * @return Час командування
     */
    suspend fun getCommendTimeForLocation(id: Int): String?
}
