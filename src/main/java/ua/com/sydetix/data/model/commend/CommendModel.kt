/*
 * A row in the commends table. Because id is the primary key, IGNORE inserts drop repeated ids.
 */
package ua.com.sydetix.data.model.commend

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "commends")
data class CommendModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "time")
    val time: String?
)
