package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import serialization.JsonField

/**
 * 签名结果体
 */
@Keep
data class FileUploadResult(
    @field:JsonField("presignedUrl") val presignedUrl: String
)
