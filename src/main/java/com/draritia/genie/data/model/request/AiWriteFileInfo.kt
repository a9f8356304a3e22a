/*
 * A file's name and URL, serialized by Gson under "name" and "url" and passed between components
 * as a Parcelable; both default to empty strings.
 */
package com.draritia.genie.data.model.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class AiWriteFileInfo(
    @field:b_2("name")
    val name: String = "",

    @field:b_2("url")
    val url: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiWriteFileInfo> {
        override fun createFromParcel(parcel: Parcel): AiWriteFileInfo {
            // Reads name and then url, the order writeToParcel writes them; the !! throws if
            // either string comes back null.
            return AiWriteFileInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AiWriteFileInfo?> {
            return arrayOfNulls(size)
        }
    }

}
