package com.draritia.genie.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 视频链接解析请求
 */
@Keep
data class VideoParseRequest(
    @field:JsonField("link") val link: String
)
