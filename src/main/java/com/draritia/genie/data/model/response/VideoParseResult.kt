package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 视频解析结果
 */
@Keep
data class VideoParseResult(
    @SerializedName("videoUrl")
    val videoUrl: String,

    @SerializedName("serverTime")
    val serverTime: Long
)
