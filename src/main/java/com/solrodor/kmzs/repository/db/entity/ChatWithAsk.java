/*
 * Holds a chat row with its list of AskBean items, an expand flag and a time difference; toString
 * prints only the chat and the list.
 */
package com.solrodor.kmzs.repository.db.entity;

import java.util.List;

public class ChatWithAsk {
    public ChatEntity chatEntity;
    public List<AskBean> asks;
    public boolean isExpand;
    public long diffTime;

    @Override
    public String toString() {
        return "ChatWithAsk{" +
                "chatEntity=" + chatEntity +
                ", asks=" + asks +
                '}';
    }
}
