/*
 * Carries the share URL, message and notification id through Parcel, so a share button's intent
 * can pass them as one extra. Fields are written and read in a fixed order.
 */
package com.seldelix.library.notifications.entities

import android.os.Parcel
import android.os.Parcelable

data class PushShareData(
    val shareUrl: String,
    val shareMessage: String,
    val notificationId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or the fields come back
        // swapped.
        dest.writeString(shareUrl)
        dest.writeString(shareMessage)
        dest.writeInt(notificationId)
    }

    class Creator: Parcelable.Creator<PushShareData> {
        override fun createFromParcel(source: Parcel): PushShareData {
            // The !! makes reading fail if either string was written as null.
            return PushShareData(
                source.readString()!!,
                source.readString()!!,
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<PushShareData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
