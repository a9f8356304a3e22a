/*
 * Plain int constants with the same values as the ChatGravity types.
 */
package com.solrodor.kmzs.bean;

public final class ChatGravityKt {
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;

}
