package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 语音转写任务状态查询结果载荷（包含结果状态和识别内容）
 */
@Keep
data class AsrQueryResult(
    @field:JsonField("id") val id: Long,
    @field:JsonField("audioUrl") val audioUrl: String,
    @field:JsonField("transcriptText") val transcriptText: String,
    @field:JsonField("status") val status: String,
    @field:JsonField("createTime") val createTime: Long,
    @field:JsonField("completeTime") val completeTime: Long?
)
