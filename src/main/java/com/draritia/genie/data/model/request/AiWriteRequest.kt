/*
 * Carries one write request to the model service: Gson maps each field to the JSON key beside it,
 * and the Parcelable code lets the same object move between Android components. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. Nullable lists, maps and
 * numbers are written behind an int flag, 0 for null and 1 for present. Nullable strings rely on
 * Parcel's own null handling. File entries are delegated to AiWriteFileInfo's own parcel code.
 */
package com.draritia.genie.data.model.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

// 写作请求对象，字段与 JSON 键一一对应
@Keep
data class AiWriteRequest(
    @JsonKey("model") val model: String = "",
    // 图片列表
    @JsonKey("images") val images: List<String>? = null,
    // 系统提示词
    @JsonKey("systemPrompt") val systemPrompt: String? = null,
    // 业务标识
    @JsonKey("businessCode") val businessCode: String = "",
    // 输入参数
    @JsonKey("inputParams") val inputParams: HashMap<String, String>? = null,
    @JsonKey("maxTokens") val maxTokens: String = "",
    // 文件信息
    @JsonKey("files") val files: List<AiWriteFileInfo>? = null,
    @JsonKey("content") val content: String,
    // 联网搜索标志
    @JsonKey("search") val search: Int = 0,
    // 响应格式
    @JsonKey("responesFormat") val responesFormat: String? = null,
    // 模型温度
    @JsonKey("temperature") val temperature: Double? = null,
    // 是否支持重试
    @JsonKey("supportRetry") val supportRetry: Boolean = false,
    // 重试事件 ID
    @JsonKey("retryEventId") val retryEventId: Int? = null,
    // 会话 ID
    @JsonKey("sessionId") val sessionId: String? = null,
    // 消息 ID
    @JsonKey("messageId") val messageId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here is the parcel format, so adding or reordering a field without the same
     * change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(model)
        dest.writeStringList(images)
        dest.writeString(systemPrompt)
        dest.writeString(businessCode)
        if (inputParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The map is written as flag, size, then alternating key and value; for example
            // {"a":"1"} becomes 1, 1, "a", "1".
            dest.writeInt(inputParams.size)
            inputParams.forEach { (k, v) ->
                dest.writeString(k)
                dest.writeString(v)
            }
        }
        dest.writeString(maxTokens)
        if (files == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(files.size)
            // Entries are written back to back with no separators, so the reader depends on the
            // size written just before them.
            files.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(content)
        dest.writeInt(search)
        dest.writeString(responesFormat)
        if (temperature == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, a temperature of 0.7 is written as 1 then 0.7, and null is written as a
            // single 0.
            dest.writeDouble(temperature)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (supportRetry) 1 else 0)
        if (retryEventId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(retryEventId)
        }
        dest.writeString(sessionId)
        dest.writeString(messageId)
    }

    class Creator : Parcelable.Creator<AiWriteRequest> {
        override fun createFromParcel(parcel: Parcel): AiWriteRequest {
            // These fields are non-null in the constructor, so !! turns an unexpected null into a
            // NullPointerException.
            val model = parcel.readString()!!
            // createStringArrayList returns null when writeStringList was given null, which keeps
            // images nullable.
            val images = parcel.createStringArrayList()
            val systemPrompt = parcel.readString()
            val businessCode = parcel.readString()!!
            // A flag of 0 means the writer had a null map, and in that case no size or pairs
            // follow.
            val inputParams = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // 与写入一致，键值按原样读入
                val map = HashMap<String?, String?>(size)
                for (i in 0 until size) {
                    val k = parcel.readString()
                    val v = parcel.readString()
                    map[k] = v
                }
                // The cast is unchecked because generics are erased, so no element is checked at
                // runtime.
                @Suppress("UNCHECKED_CAST")
                (map as HashMap<String, String>)
            }
            val maxTokens = parcel.readString()!!
            val files = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<AiWriteFileInfo>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly what AiWriteFileInfo.writeToParcel wrote for one
                    // entry.
                    list.add(AiWriteFileInfo.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val content = parcel.readString()!!
            val search = parcel.readInt()
            val responesFormat = parcel.readString()
            // The flag is read first and the value only when it is non-zero, matching the write
            // side.
            val temperature = if (parcel.readInt() == 0) null else parcel.readDouble()
            val supportRetry = parcel.readInt() != 0
            val retryEventId = if (parcel.readInt() == 0) null else parcel.readInt()
            val sessionId = parcel.readString()
            val messageId = parcel.readString()
            return AiWriteRequest(
                model = model,
                images = images,
                systemPrompt = systemPrompt,
                businessCode = businessCode,
                inputParams = inputParams,
                maxTokens = maxTokens,
                files = files,
                content = content,
                search = search,
                responesFormat = responesFormat,
                temperature = temperature,
                supportRetry = supportRetry,
                retryEventId = retryEventId,
                sessionId = sessionId,
                messageId = messageId
            )
        }

        override fun newArray(size: Int): Array<AiWriteRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiWriteRequest> = Creator()
    }
}
