/*
 * Room database at schema version 1, holding only the commends table and reached through
 * CommendDao.
 */
package ua.com.sydetix.data.db.commend

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.com.sydetix.data.model.commend.CommendModel

@Database(entities = [CommendModel::class], version = 1)
abstract class CommendDataBase : RoomDatabase() {
    abstract fun getDataDao(): CommendDao
}
