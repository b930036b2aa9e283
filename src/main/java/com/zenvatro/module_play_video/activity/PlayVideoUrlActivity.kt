/*
 * Reads the title and url extras into a VideoInfoEntity, using an empty string for either one when
 * it is absent. Three views are driven from it: the action bar title, the VideoView, which starts
 * playing at once, and the collect toggle, which is backed by PlayVideoModel's stored collection.
 */
package com.zenvatro.module_play_video.activity

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.ToggleButton
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.lib_data.entity.db.VideoInfoEntity
import com.zaltabex.libbasecoreui.widget.MyActionBar
import com.zenvatro.module_play_video.R
import com.zenvatro.module_play_video.model.PlayVideoModel

/**
 * The player: shows the "title" extra, plays the "url" extra with the system controls, and
 * collects or uncollects the video.
 */
@Route(path = "/playvideo/route/ACTIVITY_VIDEO_URL_PLAY")
class PlayVideoUrlActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.play_video_activity_url)
        val video = VideoInfoEntity(intent.getStringExtra("title") ?: "", intent.getStringExtra("url") ?: "")
        findViewById<MyActionBar>(R.id.mb_play_video_title)!!.setTitle(video.title)
        findViewById<VideoView>(R.id.vv_play_video)!!.apply {
            setMediaController(MediaController(this@PlayVideoUrlActivity))
            setVideoURI(Uri.parse(video.url))
            start()
        }
        val model = PlayVideoModel()
        findViewById<ToggleButton>(R.id.tb_play_video_collect)!!.apply {
            // isChecked is set before the listener is attached, so showing the current state does
            // not write the collection again.
            isChecked = model.isCollected(video.url)
            // Each change rewrites the stored list: the video is first removed by url, then added
            // again at the end when checked.
            setOnCheckedChangeListener { _, checked -> model.setCollected(video, checked) }
        }
    }
}
