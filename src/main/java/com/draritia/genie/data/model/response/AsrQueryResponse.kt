package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 语音转写任务状态查询响应包装结构
 */
@Keep
data class AsrQueryResponse(
    @field:JsonField("result") val result: AsrQueryResult?,
    @field:JsonField("message") val message: ResponseMessage
)
