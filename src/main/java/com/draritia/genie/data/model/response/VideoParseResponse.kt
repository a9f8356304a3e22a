package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 视频解析响应模型
 */
@Keep
data class VideoParseResponse(
    @SerializedName("ret")
    val ret: Int,

    @SerializedName("result")
    val result: VideoParseResult?,

    @SerializedName("message")
    val message: String? = null
)
