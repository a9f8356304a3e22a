/*
 * Push message model that Gson fills from JSON and that can also be passed in Android Intents or
 * Bundles as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, since the fields are read back by position with no tags. The read state arrives as an Int
 * flag and is exposed as a boolean through isRead.
 */
package com.tools.pay.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as ClearDialogListener
import java.io.Serializable

class PushMessage : Parcelable, Serializable {

    @ClearDialogListener("id")
    var id: String = ""

    @ClearDialogListener("title")
    var title: String? = null

    @ClearDialogListener("msg")
    var msg: String? = null

    @ClearDialogListener("msgType")
    var msgType: String? = null

    @ClearDialogListener("noticeTime")
    var noticeTime: String? = null

    @ClearDialogListener("isRead")
    var read: Int = 0

    /**
     * Only 1 means read; 0 or any other value means unread.
     */
    val isRead: Boolean
        get() = this.read == 1

    constructor() {}

    constructor(parcel: Parcel) : this() {
        // A null id in the parcel falls back to an empty string, so id stays non-null.
        this.id = parcel.readString() ?: ""
        this.title = parcel.readString()
        this.msg = parcel.readString()
        this.msgType = parcel.readString()
        this.noticeTime = parcel.readString()
        this.read = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.title)
        parcel.writeString(this.msg)
        parcel.writeString(this.msgType)
        parcel.writeString(this.noticeTime)
        parcel.writeInt(this.read)
    }

    companion object CREATOR : Parcelable.Creator<PushMessage> {
        override fun createFromParcel(parcel: Parcel): PushMessage {
            return PushMessage(parcel)
        }

        override fun newArray(size: Int): Array<PushMessage?> {
            return arrayOfNulls(size)
        }
    }

}
