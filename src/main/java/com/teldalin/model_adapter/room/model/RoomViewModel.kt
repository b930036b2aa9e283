/*
 * Loads article lists from Room through the DAO in coroutines launched from this model and posts
 * each result to a LiveData that observers read; each call returns the coroutine's Job.
 */
package com.teldalin.model_adapter.room.model

import androidx.lifecycle.MutableLiveData

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.teldalin.model_adapter.room.dao.RoomCustomDao
import com.teldalin.model_adapter.room.entity.RoomOneEntity

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 读取Room数据的ViewModel
 */
class RoomViewModel(private val roomCustomDao: RoomCustomDao) :
    BaseViewModel2() {
    // 将获取的俄语列表文章后的结果存入，使用LiveData
    val russianArticleList: MutableLiveData<List<RoomOneEntity?>> = MutableLiveData()
    // 将获取的俄语列表后的结果存入，使用LiveData
    val russianList: MutableLiveData<List<RoomOneEntity>> = MutableLiveData()

    /**
     * 在本ViewModel的协程作用域中获取数据
     * @param classify 获取列表分类
     */
    fun getArticle(classify: String): Job {
        return launch {
            // postValue may be called off the main thread; if several posts arrive before the main
            // thread handles them, observers get only the last.
            russianArticleList.postValue(roomCustomDao.getRussianArticle(classify))
        }
    }

    /**
     * 在本ViewModel的协程作用域中获取数据
     * @param type 获取列表种类
     */
    fun getContent(type: String): Job {
        return launch {
            russianList.postValue(roomCustomDao.getAllArticle(type))
        }
    }
}
