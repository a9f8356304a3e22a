/*
 * Holds only what a retry needs, under the same JSON keys as AiWriteRequest. Its parcel code
 * writes the nullable retry event id behind the same 0/1 flag scheme.
 */
package com.draritia.genie.data.model.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

// 重试请求体
@Keep
data class AiWriteRetryRequest(
    @JsonKey("model") val model: String = "",
    @JsonKey("retryEventId") val retryEventId: Int? = null,
    @JsonKey("sessionId") val sessionId: String? = null,
    @JsonKey("messageId") val messageId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(model)
        // The inner writeInt(1) runs while the argument is evaluated, so the flag comes before the
        // id; for example, 42 gives 1, 42 and null gives 0.
        dest.writeInt(if (retryEventId == null) 0 else { dest.writeInt(1); retryEventId })
        dest.writeString(sessionId)
        dest.writeString(messageId)
    }
    class Creator : Parcelable.Creator<AiWriteRetryRequest> {
        override fun createFromParcel(p: Parcel) = AiWriteRetryRequest(
            model = p.readString()!!,
            retryEventId = if (p.readInt() == 0) null else p.readInt(),
            sessionId = p.readString(),
            messageId = p.readString()
        )
        override fun newArray(size: Int): Array<AiWriteRetryRequest?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiWriteRetryRequest> = Creator()
    }
}
