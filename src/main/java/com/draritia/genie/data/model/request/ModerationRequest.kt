package com.draritia.genie.data.model.request

/**
 * 内容合规检测请求
 */
data class ModerationRequest(
    val text: String
)
