package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 任务创建结果结构体
 */
@Keep
data class AsrTaskResult(
    @field:JsonField("id") val id: Long,
    @field:JsonField("status") val status: String,
    @field:JsonField("createTime") val createTime: Long
)
