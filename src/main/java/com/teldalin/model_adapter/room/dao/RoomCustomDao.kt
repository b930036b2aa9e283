package com.teldalin.model_adapter.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.teldalin.model_adapter.room.entity.RoomOneEntity

@Dao
interface RoomCustomDao {
    /**
     * BETWEEN bounds are inclusive. getRussianArticle negates the same three ranges, so the two
     * queries split every row between them.
     */
    @Query("SELECT * FROM rayon_general where id between 1 and 5 or id between 150 and 160 or id between 175 and 180")
    fun getAllArticle(type:String): MutableList<RoomOneEntity>

    @Query("SELECT * FROM rayon_general where id not between 1 and 5 and id not between 150 and 160 and id not between 175 and 180")
    fun getRussianArticle(type:String): MutableList<RoomOneEntity>

}
