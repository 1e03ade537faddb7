/*
 * Carries a price, extra rights and a mutable selected flag for one list row.
 */
package com.welvovel.hellohi.funtion.data.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType has no default, so each instance must be given its row type.
 */
data class PayMembershipProduct(
    val price: String? = null,
    val extRights: List<ExtRight>? = null,
    var selected: Boolean = false,
    override val itemType: Int
) : MultiItemEntity
