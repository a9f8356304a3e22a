/*
 * Gson form of a paper, with each field bound to its JSON key. It converts to and from the domain
 * Paper by copying id, title and content unchanged.
 */
package com.draritia.genie.data.model

import article.model.Paper
import com.google.gson.annotations.SerializedName as b_2

data class PaperDto(
    @field:b_2("id")
    val id: String,
    @field:b_2("title")
    val title: String,
    @field:b_2("content")
    val content: String
) {
    fun toDomain(): Paper = Paper(
        id = id,
        title = title,
        content = content
    )
    
    companion object {
        fun fromDomain(paper: Paper): PaperDto = PaperDto(
            id = paper.id,
            title = paper.title,
            content = paper.content
        )
    }
}
