package com.draritia.genie.data.model.response

/**
 * 接口返回根结构
 */
data class ModerationResponse(
    val result: ModerationResult,
    val message: ResponseMessage
)
