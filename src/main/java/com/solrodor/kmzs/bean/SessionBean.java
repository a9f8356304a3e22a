/*
 * A session id paired with the time its bean was created, in milliseconds.
 */
package com.solrodor.kmzs.bean;

public class SessionBean {
    public String sessionId = "";
    public long timeStamp = System.currentTimeMillis();

    public  SessionBean(String sessionId){
        this.sessionId = sessionId;
        this.timeStamp =  System.currentTimeMillis();
    }
}
