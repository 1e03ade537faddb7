/*
 * Carries an optional list of hot cities across Android Parcels. The outer writer puts a flag (0
 * for a null list, 1 otherwise), then the count, then each city's two strings. The outer CREATOR
 * reads in that same order and hands each element to the inner CREATOR, so the writer and both
 * readers must change together.
 */
package com.welvovel.hellohi.funtion.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CityHotBean(val hotCity: List<HotCityBean>? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hotCity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count tells the reader how many city records follow. An empty list writes 1 then
            // 0 and reads back as an empty list, not null.
            dest.writeInt(hotCity.size)
            for (hotCityBean in hotCity) {
                hotCityBean.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class HotCityBean(val cityId: String? = null, val cityName: String? = null) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cityId)
            dest.writeString(cityName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HotCityBean> = object : Parcelable.Creator<HotCityBean> {
                override fun createFromParcel(`in`: Parcel): HotCityBean {
                    // The reads must match the write order, cityId then cityName; either may come
                    // back null.
                    return HotCityBean(`in`.readString(), `in`.readString())
                }

                override fun newArray(size: Int): Array<HotCityBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityHotBean> = object : Parcelable.Creator<CityHotBean> {
            override fun createFromParcel(`in`: Parcel): CityHotBean {
                // a leading 0 marks a null list
                val byteVal = `in`.readInt()
                return if (byteVal == 0) {
                    CityHotBean(null as List<HotCityBean>?)
                } else {
                    val len = `in`.readInt()
                    val hotCity: MutableList<HotCityBean> = ArrayList(len)
                    for (i in 0 until len) {
                        hotCity.add(HotCityBean.CREATOR.createFromParcel(`in`))
                    }
                    CityHotBean(hotCity)
                }
            }

            override fun newArray(size: Int): Array<CityHotBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
