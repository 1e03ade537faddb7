/*
 * Carries a loan match's contact and loan details as mutable nullable strings and makes it
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must keep the same seven-field
 * order, because the reader passes each string positionally into the constructor.
 * matchInfoToItemBean copies the fields into a progress list item.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcel
import android.os.Parcelable

data class MatchInfo(
        var userName: String? = null,   // 真实姓名
        var tel: String? = null,   // 手机号
        var loanAmount: String? = null,   // 贷款金额
        var notes: String? = null,   // 备注
        var goodsName: String? = null,   // 贷款类型
        var loanTerm: String? = null,   // 贷款期限
        var createTime: String? = null              // 创建时间
) : Parcelable {

    /**
     * notes is left out of this copy; the other six fields are carried over.
     */
    fun matchInfoToItemBean() : LoanProgressBankBean.ListBean {
        val listBean = LoanProgressBankBean.ListBean()
        listBean.userName = userName
        listBean.tel = tel
        listBean.goodsName = goodsName
        listBean.createTime = createTime
        listBean.loanAmount = loanAmount
        listBean.loanTerm = loanTerm
        return listBean
    }

    /**
     * The order is userName, tel, loanAmount, notes, goodsName, loanTerm, createTime. A new field
     * has to be added at the same position here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(tel)
        parcel.writeString(loanAmount)
        parcel.writeString(notes)
        parcel.writeString(goodsName)
        parcel.writeString(loanTerm)
        parcel.writeString(createTime)
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchInfo> {
        override fun createFromParcel(parcel: Parcel): MatchInfo {
            return MatchInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MatchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
