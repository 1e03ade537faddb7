/*
 * Models a loan application response whose nested Info can be passed through Android Parcels.
 * writeToParcel and CREATOR must handle the eight fields in the same order, since Parcel values
 * carry no names. The outer ApplyInfo wrapper is not Parcelable.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ApplyInfo(val info: Info? = null) {
    /**
     * @param createTime String? 创建时间
     * @param goodsName String? 商品名称
     * @param loanAmount String? 贷款金额
     * @param loanTerm String? 贷款期限
     * @param notes String?
     * @param status Int
     * @param tel String?
     * @param userName String?
     */
    data class Info(
        val createTime: String? = null,
        val goodsName: String? = null,
        val loanAmount: String? = null,
        val loanTerm: String? = null,
        val notes: String? = null,
        val status: Int = 0,
        val tel: String? = null,
        val userName: String? = null
    ) : Parcelable {

        /**
         * Reordering or adding a write here without the same change in createFromParcel shifts
         * every later value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createTime)
            parcel.writeString(goodsName)
            parcel.writeString(loanAmount)
            parcel.writeString(loanTerm)
            parcel.writeString(notes)
            // status is the only Int slot, so the reader must call readInt at this exact position.
            parcel.writeInt(status)
            parcel.writeString(tel)
            parcel.writeString(userName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Info> {
                override fun createFromParcel(parcel: Parcel): Info {
                    return Info(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Info?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
