/*
 * Carries a city list grouped by pinyin, in three levels (list, groups, children with id, name and
 * pinyin), across Android Parcels using hand-written Parcelable code. Each list level writes a 0/1
 * null flag, then a count, then its items in order. The matching CREATOR reads them back in
 * exactly that order and hands each item to the nested CREATOR. Writer and reader must stay in
 * step field by field, because a field added or moved on one side only would misread the rest of
 * the parcel.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class CityBean(val list: ArrayList<ListBean>? = null) : Parcelable {
    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the flag 0. A non-null list writes 1 and then its size, so an
        // empty list (1, 0) stays distinct from null.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (value in list) {
                // Items are written inline with no class name, so the reader must call
                // ListBean.createFromParcel directly.
                value.writeToParcel(dest, flags)
            }
        }
    }

    data class ListBean(val pinyin: String? = null, val children: ArrayList<ChildrenBean>? = null) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // pinyin goes first, before the children flag, matching the read order in
            // ListBean.CREATOR.
            dest.writeString(pinyin)
            if (children == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(children.size)
                for (value in children) {
                    value.writeToParcel(dest, flags)
                }
            }
        }

        data class ChildrenBean(val id: Int = 0, val name: String? = null, val pinyin: String? = null) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The order id, name, pinyin must match the argument order in createFromParcel
                // below.
                dest.writeInt(id)
                dest.writeString(name)
                dest.writeString(pinyin)
            }

            companion object CREATOR : Parcelable.Creator<ChildrenBean> {
                override fun createFromParcel(parcel: Parcel): ChildrenBean {
                    return ChildrenBean(parcel.readInt(), parcel.readString(), parcel.readString()) }

                override fun newArray(size: Int): Array<ChildrenBean?> { return arrayOfNulls(size) } } }

        companion object CREATOR : Parcelable.Creator<ListBean> {
            override fun createFromParcel(parcel: Parcel): ListBean {
                val pinyin = parcel.readString()
                val children: ArrayList<ChildrenBean>?
                if (parcel.readInt() == 0) {
                    children = null
                } else {
                    // Example: a group with two children reads flag 1, size 2, then two
                    // ChildrenBean records.
                    val size = parcel.readInt()
                    children = ArrayList(size)
                    for (i in 0 until size) {
                        children.add(ChildrenBean.createFromParcel(parcel))
                    }
                }

                return ListBean(pinyin, children)
            }

            override fun newArray(size: Int): Array<ListBean?> {
                return arrayOfNulls(size)
            }
        }
    }



    companion object CREATOR : Parcelable.Creator<CityBean> {
        override fun createFromParcel(parcel: Parcel): CityBean {
            val list: ArrayList<ListBean>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The size argument only presizes capacity; the loop adds the actual elements.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(ListBean.createFromParcel(parcel))
                }
            }

            return CityBean(list)
        }

        override fun newArray(size: Int): Array<CityBean?> {
            return arrayOfNulls(size)
        }
    }

}
