/*
 * Holds a chat id and ask id, -1L meaning unset; parseResultBean copies both, reset restores -1L.
 */
package com.solrodor.kmzs.bean

class ChoiceRecordBean(
    // 对话id
    var mChatId: Long = -1L,
    // ask_id
    var mAskId: Long = -1L
) {

    fun parseResultBean(askBean: ChoiceRecordBean) {
        mChatId = askBean.mChatId
        mAskId = askBean.mAskId
    }

    fun reset() {
        mChatId = -1L
        mAskId = -1L
    }
}
