package com.draritia.genie.data.model.response

/**
 * 审核详情
 */
data class ModerationDetail(
    val suggestion: String,              // 单项建议
    val label: String,                   // 具体标签
    val confidence: Double,              // 置信度
    val segments: List<ModerationSegment>
)
