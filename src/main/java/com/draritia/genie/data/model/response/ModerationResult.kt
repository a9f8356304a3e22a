package com.draritia.genie.data.model.response

/**
 * 审核结果主体
 */
data class ModerationResult(
    val suggestion: String,              // 总体建议
    val label: String,                   // 总标签
    val details: List<ModerationDetail>
)
