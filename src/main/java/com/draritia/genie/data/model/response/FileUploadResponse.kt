package com.draritia.genie.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * 获取文件上传签名 URL 响应包装结构
 */
@Keep
data class FileUploadResponse(
    @field:JsonField("result") val result: FileUploadResult?,
    @field:JsonField("message") val message: ResponseMessage
)
