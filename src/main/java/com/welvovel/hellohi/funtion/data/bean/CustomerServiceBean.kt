/*
 * Carries an optional list of contact entries, each with a contact method, account and icon,
 * between Android components via Parcel. The outer bean writes a presence flag and an item count,
 * then has each entry write its three strings. The reading constructor consumes the same sequence,
 * so both sides must keep the same field order.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CustomerServiceBean(
    val list: List<ListBean>? = null
) : Parcelable {

    // A leading 0 marks a null list; otherwise the size follows, then the items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val items = ArrayList<ListBean>(size)
            for (i in 0 until size) {
                items.add(ListBean.createFromParcel(parcel))
            }
            items
        }
    )

    /**
     * A present list writes 1 and then its size, so an empty list reads back as empty rather than
     * null. For two items the Parcel holds 1, then 2, then six strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (i in 0 until list.size) {
                list[i].writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ListBean(
        val contactBy: String? = null,
        val contactAccount: String? = null,
        val icon: String? = null
    ) : Parcelable {
        /**
         * Reads the strings in the order writeToParcel writes them; any of them may be null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contactBy)
            parcel.writeString(contactAccount)
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ListBean> {
            override fun createFromParcel(parcel: Parcel): ListBean {
                return ListBean(parcel)
            }

            override fun newArray(size: Int): Array<ListBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<CustomerServiceBean> {
        override fun createFromParcel(parcel: Parcel): CustomerServiceBean {
            return CustomerServiceBean(parcel)
        }

        override fun newArray(size: Int): Array<CustomerServiceBean?> {
            return arrayOfNulls(size)
        }
    }
}
