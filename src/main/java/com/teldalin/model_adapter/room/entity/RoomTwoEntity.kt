/*
 * Maps one row of the problem_choice table; Room assigns the id on insert, and every other
 * constructor column may be null.
 */
package com.teldalin.model_adapter.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "problem_choice")
data class RoomTwoEntity(

    @PrimaryKey(autoGenerate = true)
    val id:Int,
    val create_time:String?,
    val status:Int?,
    val ch:String?,
    val kind:String?,
    val e:String?
):Serializable{
    /**
     * Starts at zero and, being outside the constructor, is left out of equality and copy.
     */
    @ColumnInfo(name = "watch")
    var watch:Int=0
}
