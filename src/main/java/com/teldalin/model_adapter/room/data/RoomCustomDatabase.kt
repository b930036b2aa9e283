/*
 * Provides one process-wide Room database, built on first request from a bundled asset file and
 * reused after that; callers reach its queries through roomCustomDao.
 */
package com.teldalin.model_adapter.room.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.teldalin.model_adapter.room.dao.RoomCustomDao
import com.teldalin.model_adapter.room.entity.RoomOneEntity

@Database(entities = [RoomOneEntity::class], version = 1)//数据库
abstract class RoomCustomDatabase : RoomDatabase() {                 //定义自己的数据库
    abstract fun roomCustomDao(): RoomCustomDao                      //定义Dao


    companion object {
        @Volatile
        private var instance: RoomCustomDatabase? = null
        /**
         * Names the asset to copy from; prefixed with the package name, it also becomes the
         * on-device database file name.
         */
        private const val room_db_name: String = "eyu.db"//db名称==assets文件夹下的
        fun getInstance(context: Context): RoomCustomDatabase {

            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside synchronized stops two threads from both building it.
            return instance ?: synchronized(this) {
                instance
                     ?: Room.databaseBuilder(context, RoomCustomDatabase::class.java,context.packageName + room_db_name)
                    .createFromAsset(room_db_name).build().apply {         //通过androidstudio官方方式copy数据库到本地，不加createFromAsset
                        instance= this
                    }                                                       //会创建空白数据库
            }
        }

    }
}
