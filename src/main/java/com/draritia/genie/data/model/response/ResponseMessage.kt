package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 返回消息体
 */
@Keep
data class ResponseMessage(
    @SerializedName("code")
    val code: Int,
    @SerializedName("messageInfo")
    val messageInfo: String,
    @SerializedName("serverTime")
    val serverTime: Long
)
