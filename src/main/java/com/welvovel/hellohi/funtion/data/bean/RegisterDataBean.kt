package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcel
import android.os.Parcelable

data class RegisterDataBean(var list: MutableList<ListBean>? = null) : Parcelable {
    data class ListBean(var url: String? = null) : Parcelable {
        constructor(source: Parcel) : this(source.readString())

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListBean> =
                object : Parcelable.Creator<ListBean> {
                    override fun createFromParcel(source: Parcel): ListBean = ListBean(source)

                    override fun newArray(size: Int): Array<ListBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    // A leading 0 marks a null list; otherwise 1, the size, then each item.
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null
        else MutableList(source.readInt()) { ListBean.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val items = list
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(items.size)
            items.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDataBean> = object : Parcelable.Creator<RegisterDataBean> {
            override fun createFromParcel(source: Parcel): RegisterDataBean = RegisterDataBean(source)
            override fun newArray(size: Int): Array<RegisterDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
