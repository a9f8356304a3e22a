package com.draritia.genie.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 语音转写请求
 */
@Keep
data class AsrTranscribeRequest(
    @field:JsonField("provider") val provider: String = "xunfei",
    @field:JsonField("audioUrl") val audioUrl: String,
    @field:JsonField("model") val model: String? = "long-form",
    @field:JsonField("audioFormat") val audioFormat: String? = "mp3",
    @field:JsonField("sampleRate") val sampleRate: Int? = 16000,
    @field:JsonField("bitDepth") val bitDepth: Int? = 16,
    @field:JsonField("channels") val channels: Int? = 1
)
