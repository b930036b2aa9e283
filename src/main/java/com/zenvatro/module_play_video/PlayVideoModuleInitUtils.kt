package com.zenvatro.module_play_video

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Start-up of the video module: opens the store that keeps the collected videos.
 */
object PlayVideoModuleInitUtils {
    lateinit var store: SharedPreferences
        private set

    fun init(app: Application) {
        store = app.getSharedPreferences("play_video", Context.MODE_PRIVATE)
    }
}
