/*
 * Enum for which side a chat item is placed on, each value carrying an int type: LEFT is 0 and
 * RIGHT is 1.
 */
package com.solrodor.kmzs.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatGravity{
    // Left item
    LEFT(0),
    // Right item
    RIGHT(1);
    /**
     * Entry list built once from values() when the enum class loads.
     */
    private static final EnumEntries<ChatGravity> entries = EnumEntriesKt.enumEntries(values());
    private final int type;
    ChatGravity(int type) {
        this.type=type;
    }
    public int getType(){
        return type;
    }

    public static EnumEntries<ChatGravity> getEntries() {
        return entries;
    }
}
