package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 签名结果体
 */
@Keep
data class FileUploadResult(
    @field:JsonField("presignedUrl") val presignedUrl: String
)
