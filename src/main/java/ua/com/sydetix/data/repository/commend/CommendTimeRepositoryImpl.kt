/*
 * Reads a location's stored commend time from the DAO.
 */
package ua.com.sydetix.data.repository.commend

import ua.com.sydetix.data.db.commend.CommendDao
import ua.com.sydetix.domain.repository.CommendTimeRepository

class CommendTimeRepositoryImpl(
    private val commendDao: CommendDao
) : CommendTimeRepository {

    override suspend fun getCommendTimeForLocation(id: Int): String? {
        // Only the first returned row is used; an empty result gives null.
        return commendDao.getById(id).firstOrNull()?.time
    }
}
