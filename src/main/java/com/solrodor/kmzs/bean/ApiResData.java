/*
 * Generic response wrapper with a status code, a typed result, a server time and an optional
 * nested message that carries its own code.
 */
package com.solrodor.kmzs.bean;

public class ApiResData <T>{
    public int ret;
    public T result = null;
    public long serverTime = 0;
    public  Message  message = null;

    /**
     * True when ret is 200, or otherwise when a message is present with code 200; for example ret
     * 500 with message code 200 still counts as success.
     */
    public boolean isSus() {
        return ret==200||(message!=null&&message.code==200);
    }

    @Override
    public String toString() {
        return "ApiResData{" +
                "ret=" + ret +
                ", result=" + result +
                ", serverTime=" + serverTime +
                ", message=" + message +
                '}';
    }

    public static class Message{
        public int code = -1;
        public String messageInfo = "";
        public long serverTime = 0L;
    }
}
