package com.draritia.genie.data.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 获取文件上传签名 URL 请求
 */
@Keep
data class FileUploadRequest(
    @field:JsonField("filename") val filename: String
)
