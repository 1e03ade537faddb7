/*
 * Holds one credit entry and its nested entries, filled from JSON and shown as a node tree by the
 * adapter library.
 */
package com.welvovel.hellohi.funtion.data.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class CreditNode(
    val title: String,
    val level: Int,
    val value: String? = null,
    @SerializedName("childNode")
    val childNodes: List<CreditNode>? = null
) : BaseNode() {
    var isLast: Boolean = false
    /**
     * Rebuilt as a new list on each read; null when the JSON gave no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = convertBaseNode()
    private fun convertBaseNode(): MutableList<BaseNode>? {
        if (childNodes == null) return null
        val list = ArrayList<BaseNode>()
        childNodes.forEach {
            list.add(it)
        }
        return list
    }
}
