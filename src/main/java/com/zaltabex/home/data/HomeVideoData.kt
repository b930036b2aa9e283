package com.zaltabex.home.data

/**
 * 基础类视频
 */
val homeBasisVideoList = mutableListOf(
    Pair("室内设计入门零基础教程", "iqy_a_19rrgy11v1"),
    Pair("CAD施工图识图教程", "iqy_a_19rrhzt3z1"),
    Pair("从基础到进阶", "tx_m_mzc00200njdzd0z")
)

/**
 * 推荐视频
 */
val homeRecommendationVideoList = mutableListOf(
    Pair("CAD室内设计教程全集", "iqy_a_19rrhlt6ll"),
    Pair("建筑设计方案教程", "iqy_a_19rrgxphd5"),
    Pair("CAD室内设计教程，紧跟行业步伐", "iqy_a_19rrhltd25")
)
