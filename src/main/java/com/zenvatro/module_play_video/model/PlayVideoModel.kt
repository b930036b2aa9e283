package com.zenvatro.module_play_video.model

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zenvatro.module_play_video.PlayVideoModuleInitUtils

private const val KEY_COLLECTION_VIDEO_LIST = "KEY_COLLECTION_VIDEO_LIST"

/**
 * The collected videos, kept as a JSON list in the module's store, in the order they were collected.
 */
class PlayVideoModel : BaseViewModel2() {
    val collectionVideoListData = MutableLiveData<MutableList<VideoInfoEntity>>()

    /** Once loaded, the list follows the changes the player makes to the collection. */
    private val collectionListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == KEY_COLLECTION_VIDEO_LIST) loadCollectionList()
    }

    fun loadCollectionList() {
        PlayVideoModuleInitUtils.store.registerOnSharedPreferenceChangeListener(collectionListener)
        collectionVideoListData.value = readCollection()
    }

    override fun onCleared() {
        super.onCleared()
        PlayVideoModuleInitUtils.store.unregisterOnSharedPreferenceChangeListener(collectionListener)
    }

    fun isCollected(url: String) = readCollection().any { it.url == url }

    /** Adds the video to the collection or takes it out, matched by url. */
    fun setCollected(video: VideoInfoEntity, collected: Boolean) {
        val list = readCollection()
        list.removeAll { it.url == video.url }
        if (collected) list.add(video)
        PlayVideoModuleInitUtils.store.edit().putString(KEY_COLLECTION_VIDEO_LIST, GsonUtils.toJson(list)).apply()
    }

    private fun readCollection(): MutableList<VideoInfoEntity> = GsonUtils.fromJson(
        PlayVideoModuleInitUtils.store.getString(KEY_COLLECTION_VIDEO_LIST, "[]"),
        GsonUtils.getListType(VideoInfoEntity::class.java)
    )
}
