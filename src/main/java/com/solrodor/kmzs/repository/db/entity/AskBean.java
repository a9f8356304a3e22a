package com.solrodor.kmzs.repository.db.entity;

/**
 * One question of a chat as the history list shows it: its chat_content id and text, and whether it is
 * the one currently open.
 */
public class AskBean {
    public long id;
    public String content;
    public boolean isSelect;

    @Override
    public String toString() {
        // isSelect is left out, so two beans that differ only in selection print the same.
        return "AskBean{" + "id=" + id + ", content='" + content + '\'' + '}';
    }
}
