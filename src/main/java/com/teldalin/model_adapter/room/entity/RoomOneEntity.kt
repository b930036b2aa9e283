/*
 * Maps one row of the rayon_general table, with its categories, title, link and content; the id
 * comes from the data and is never generated.
 */
package com.teldalin.model_adapter.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "rayon_general")
data class RoomOneEntity(
    @PrimaryKey(autoGenerate = false)
    val id:Int,
    val create_time:String,
    val status:Int,
    val url:String,
    val fst_kind:String,
    val title:String,
    val scd_kind:String,
    val cont:String
):Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var imageId:Int= 1
    @ColumnInfo(name = "watch")
    var watch:Int= 1000
}
