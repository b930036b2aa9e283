/*
 * Defines the category label constants, the ordered image-and-label list that the category adapter
 * displays, and a key string constant.
 */
package com.zaltabex.two.data

import com.zaltabex.module_home.R

const val ADVANCED_COURSE = "高级课程"
const val BEGINNER_COURSE = "初级课程"
const val INTERMEDIATE_COURSE = "中级课程"
const val SYSTEM_COMBAT = "系统实战"

/**
 * List order sets tile order: beginner, intermediate, advanced, then system combat.
 */
val twoAdvancedClassify = mutableListOf(
    Pair(R.mipmap.ic_home_two_advanced_junior, BEGINNER_COURSE),
    Pair(R.mipmap.ic_home_two_advanced_intermediate, INTERMEDIATE_COURSE),
    Pair(R.mipmap.ic_home_two_advanced_high, ADVANCED_COURSE),
    Pair(R.mipmap.ic_home_two_advanced_actual_combat, SYSTEM_COMBAT)
)
const val ADVANCED_VIDEO_KEY = "ADVANCED_VIDEO_KEY"
