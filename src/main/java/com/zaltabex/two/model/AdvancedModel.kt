/*
 * Parses JSON text into AdvancedEntity records, keeps those whose kind_scd equals the given
 * classify value, and posts the filtered list to one of three LiveData fields. The three methods
 * repeat the same steps and differ only in which field they feed, so an observer must watch the
 * field that matches the method it calls. Each call runs inside a coroutine started with launch.
 */
package com.zaltabex.two.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.two.entity.AdvancedEntity
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class AdvancedModel:BaseViewModel2() {
    val basisVideo = MutableLiveData<List<AdvancedEntity>>()
    val recommendVideo = MutableLiveData<List<AdvancedEntity>>()
    val advanceVideo = MutableLiveData<List<AdvancedEntity>>()

    /**
     * assets is the JSON content itself, not a file name; if no record matches classify, an empty
     * list is still posted.
     */
    fun getBasisVideo(assets:String,classify:String)=launch {
        val list = mutableListOf<AdvancedEntity>()
        val type = object :TypeToken<List<AdvancedEntity>>(){}.type
        val advancedEntity = GsonUtils.fromJson<List<AdvancedEntity>>(assets,type)
        advancedEntity.forEach {
            if (classify==it.kind_scd) list.add(it)
        }
        // postValue works off the main thread; if several posts come before dispatch, observers
        // see only the last.
        basisVideo.postValue(list)
    }

    fun getRecommendVideo(assets:String,classify:String)=launch {
        val list = mutableListOf<AdvancedEntity>()
        // getListType yields the same List<AdvancedEntity> type as the TypeToken used in the other
        // two methods.
        val type = GsonUtils.getListType(AdvancedEntity::class.java)
        val advancedEntity =GsonUtils.fromJson<List<AdvancedEntity>>(assets,type)
        advancedEntity.forEach {
            if (classify==it.kind_scd) list.add(it)
        }
        recommendVideo.postValue(list)
    }

    fun getAdvanceVideo(assets:String,classify:String)=launch {
        val list = mutableListOf<AdvancedEntity>()
        val type = object : TypeToken<List<AdvancedEntity>>(){}.type
        val advancedEntity = GsonUtils.fromJson<List<AdvancedEntity>>(assets,type)
        advancedEntity.forEach {
            if(classify==it.kind_scd) list.add(it)
        }
        advanceVideo.postValue(list)
    }
}
