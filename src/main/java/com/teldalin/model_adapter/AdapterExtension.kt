/*
 * Attaches a vertical LinearLayoutManager and a new MineToolAdapter to the RecyclerView, then
 * returns the adapter so the caller can keep a reference.
 */
package com.teldalin.model_adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldalin.model_adapter.adapter.MineToolAdapter

fun RecyclerView.initMineToolAdapter(mLeftIcon: Boolean = false): MineToolAdapter {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    val mineToolAdapter = MineToolAdapter(context, mLeftIcon)
    this.adapter = mineToolAdapter
    return mineToolAdapter
}
