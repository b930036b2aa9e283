/*
 * Defines the labels and icons of the tool entries and exposes them as one list in display order.
 */
@file:JvmName("MineToolEntityKt")

package com.teldalin.model_adapter.entity

import com.moudle.lib_model_adapter.R

const val  MINE_PRIVACY = "隐私设置"
const val  MINE_CLEAR = "清除缓存"
const val  MINE_FEED_BACK = "意见反馈"
const val  MINE_ABOUT_US = "关于我们"
const val  MINE_CONTACT_US = "联系我们"

private val MineToolList = mutableListOf(
    MineToolEntity(R.mipmap.mine_yinsi, MINE_PRIVACY),
    MineToolEntity(R.mipmap.mine_clear, MINE_CLEAR),
    MineToolEntity(R.mipmap.mine_feed, MINE_FEED_BACK),
    MineToolEntity(R.mipmap.mine_about, MINE_ABOUT_US),
    MineToolEntity(R.mipmap.mine_lianxi, MINE_CONTACT_US)
) //list属性

/**
 * Returns the backing list itself, not a copy, so a change any caller makes is seen by every later
 * caller.
 */
fun getMineToolList(): MutableList<MineToolEntity> = MineToolList
