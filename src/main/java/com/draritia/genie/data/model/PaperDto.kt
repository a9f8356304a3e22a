package com.draritia.genie.data.model

import article.model.Paper
import i2.b_2

data class PaperDto(
    @field:b_2("id")
    val id: String,
    @field:b_2("title")
    val title: String,
    @field:b_2("content")
    val content: String
) {
    /**
     * Maps the wire field names onto the domain names one to one.
     */
    fun toDomain(): Paper = Paper(
        paperId = id,
        paperTitle = title,
        paperContent = content
    )
    
    companion object {
        fun fromDomain(paper: Paper): PaperDto = PaperDto(
            id = paper.paperId,
            title = paper.paperTitle,
            content = paper.paperContent
        )
    }
}
