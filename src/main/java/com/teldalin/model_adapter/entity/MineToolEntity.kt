/*
 * Pairs a drawable resource id with the label of one tool entry.
 */
package com.teldalin.model_adapter.entity

data class MineToolEntity(val image:Int,val tool:String)
