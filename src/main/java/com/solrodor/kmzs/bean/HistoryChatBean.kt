/*
 * Groups ChatEntity rows with a dataTime label and diffTime value.
 */
package com.solrodor.kmzs.bean

import com.solrodor.kmzs.repository.db.entity.ChatEntity

class HistoryChatBean(
    val dataTime: String,
    val diffTime: Long,
    val chatBeans: MutableList<ChatEntity> = mutableListOf()
)
