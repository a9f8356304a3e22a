/*
 * Callback contract for reporting an event with a code, optionally with string key-value data.
 */
package com.solrodor.kmzs.report;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface SessionReportCallback {
    public void reportEvent(String event, int code);
    public void reportEvent(String event, Map<String,String> map, int code);

}
