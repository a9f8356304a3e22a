package com.draritia.genie.data.model.response

/**
 * 审核命中的文本片段
 */
data class ModerationSegment(
    val segment: String,                 // 命中文本
    val position: List<Int>
)
