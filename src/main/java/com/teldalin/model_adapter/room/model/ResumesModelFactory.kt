/*
 * Builds view models for a ViewModelProvider: a request for RoomViewModel gets one wired to the
 * DAO of the database instance obtained from the application, and any other class throws.
 */
package com.teldalin.model_adapter.room.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.teldalin.model_adapter.room.dao.RoomCustomDao
import com.teldalin.model_adapter.room.data.RoomCustomDatabase

class ResumesModelFactory (private val app: Application) : ViewModelProvider.Factory
{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches when the requested class is a supertype of RoomViewModel.
        if (modelClass.isAssignableFrom(RoomViewModel::class.java))
        {
            val roomCustomDao: RoomCustomDao = RoomCustomDatabase.getInstance(app).roomCustomDao()
            return RoomViewModel(roomCustomDao) as T
        }
            throw IllegalArgumentException("Unknown ViewModel class")
    }
}
