/*
 * One streamed chat chunk: text, event and session ids, reasoning, reference and end flags, model
 * name, message id and its references.
 */
package com.solrodor.kmzs.bean;

import java.util.ArrayList;

public class ChatStreamBean {
    public String data = "";
    public int eventId = -1;
    public String sessionId = "";
    public boolean isReasoning = false;
    public boolean isReference = false;
    public boolean isEnd =false;
    public String model = "";
    public String messageId = "";

    public ArrayList<ReferenceBean> references = new ArrayList<>();

}
