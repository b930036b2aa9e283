/*
 * Maps one row of the x_python table, with every text column nullable and Room assigning the id on
 * insert.
 */
package com.teldalin.model_adapter.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "x_python")
data class RoomThreeEntity(

    @PrimaryKey(autoGenerate = true)
    val id:Int,
    val oss_file:String?,
    val name:String?,
    val kind_scd:String?,
    val kind_fst:String?
):Serializable{

}
