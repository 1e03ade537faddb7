/*
 * Holds loan-progress data: an optional MatchInfo and a PageBean page of ListBean records. Each
 * ListBean keeps one loan record as nullable strings, acts as a list entry whose kind comes from
 * itemType, and is parcelled by hand. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cloud.business.network.response.PageBean

/**
 * 贷款进度
 */
data class LoanProgressBankBean(
    var matchInfo: MatchInfo? = null,
    var page: PageBean<ListBean>  = PageBean()
) {

    data class ListBean(
        var id: String? = null,
        var goodsName: String? = null,
        var loanAmount: String? = null,
        var loanTerm: String? = null,
        var monthRate: String? = null,
        var loanTime: String? = null,
        var applyCount: String? = null,
        var applyTime: String? = null,
        var createTime: String? = null,
        var userName: String? = null,
        var tel: String? = null
    ) : MultiItemEntity, Parcelable {

        // Not part of equals/hashCode and not written to the parcel
        override var itemType: Int = 1

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes all eleven constructor strings in declaration order. itemType is left out, so a
         * rebuilt item always gets the default value 1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(goodsName)
            parcel.writeString(loanAmount)
            parcel.writeString(loanTerm)
            parcel.writeString(monthRate)
            parcel.writeString(loanTime)
            parcel.writeString(applyCount)
            parcel.writeString(applyTime)
            parcel.writeString(createTime)
            parcel.writeString(userName)
            parcel.writeString(tel)
        }

        companion object {

            /**
             * itemType defaults to 1, which equals TYPE_ITEM. An entry for the current match uses
             * 0 instead.
             */
            var TYPE_MATCH = 0//当前匹配机构
            var TYPE_ITEM = 1

            @JvmField
            val CREATOR = object : Parcelable.Creator<ListBean> {
                // Reads the strings back by position into the constructor, so adding or reordering
                // a field means changing writeToParcel to match.
                override fun createFromParcel(parcel: Parcel): ListBean =
                    ListBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(
                    size: Int,
                ): Array<ListBean?> = arrayOfNulls(size)
            }
        }
    }
}
