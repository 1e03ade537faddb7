/*
 * Pairs an integer key with a name and can be passed in a Parcel, writing the key then the name
 * and reading them back in that same order.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CreditOption(val key: Int, val name: String) : Parcelable {
    /**
     * Throws if the name read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditOption> {
        override fun createFromParcel(parcel: Parcel): CreditOption {
            return CreditOption(parcel)
        }

        override fun newArray(size: Int): Array<CreditOption?> {
            return arrayOfNulls(size)
        }
    }

}
