/*
 * Room access to the commends table. Bulk inserts skip rows whose id already exists, and getById
 * returns an empty list when no row matches.
 */
package ua.com.sydetix.data.db.commend

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.sydetix.data.model.commend.CommendModel

@Dao
interface CommendDao {
    
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertData(data: List<CommendModel>)
    
    @Query("SELECT * FROM commends")
    suspend fun getAll(): List<CommendModel>
    
    @Query("SELECT * FROM commends WHERE id=:id")
    suspend fun getById(id: Int): List<CommendModel>
    
    @Query("DELETE FROM commends")
    suspend fun deleteAll()
    
}
