package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 语音转写任务创建返回结构
 */
@Keep
data class AsrTranscribeResponse(
    @field:JsonField("result") val result: AsrTaskResult?,
    @field:JsonField("message") val message: ResponseMessage
)
