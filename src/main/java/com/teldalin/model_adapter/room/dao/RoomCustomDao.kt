package com.teldalin.model_adapter.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.teldalin.model_adapter.room.entity.RoomOneEntity

@Dao
interface RoomCustomDao {
    /**
     * Rows of eyu whose scd_kind contains type; getRussianArticle picks at most two of them at
     * random.
     */
    @Query("select * from eyu WHERE scd_kind LIKE '%'||:type||'%'")
    fun getAllArticle(type:String): MutableList<RoomOneEntity>

    @Query("SELECT * FROM eyu WHERE scd_kind LIKE '%'||:type||'%' ORDER BY RANDOM() limit 2")
    fun getRussianArticle(type:String): MutableList<RoomOneEntity>

}
