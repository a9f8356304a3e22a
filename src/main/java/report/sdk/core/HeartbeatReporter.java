/*
 * Queues an xh_heartbeat event at most once per calendar day, in the device's default time zone.
 * The last trigger time is kept in preferences, where 0 means it has never fired. The stored time
 * is written before the event is queued.
 */
package report.sdk.core;

import java.util.Calendar;

import app.report.ReportLogger;

/**
 * 心跳事件上报，每天一次
 */
public final class HeartbeatReporter {
    
    /**
     * 检查并上报心跳事件（每天一次）
     */
    public static void reportHeartbeatIfNeeded() {
        final long lastTriggerTime = PreferenceStore.getPrefs().getLong("key_heartbeat_trigger_time", 0);
        final long currentTime = System.currentTimeMillis();

        ReportLogger.logMessage("check heartbeat");
        
        // 检查是否需要触发
        if (lastTriggerTime != 0) {
            final Calendar lastTriggerCalendar = Calendar.getInstance();
            lastTriggerCalendar.setTimeInMillis(lastTriggerTime);

            final Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(currentTime);
            
            // Era, year and day of year together identify one calendar day. For example, 23:59 and
            // 00:01 the next day differ in DAY_OF_YEAR, so a new heartbeat is sent.
            if (lastTriggerCalendar.get(Calendar.ERA) == currentCalendar.get(Calendar.ERA)
                    && lastTriggerCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                    && lastTriggerCalendar.get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)) {
                return;
            }
        }
        
        PreferenceStore.getPrefs().edit()
                .putLong("key_heartbeat_trigger_time", currentTime)
                .apply();

        ReportLogger.logMessage("report heartbeat");
        
        // 上报心跳事件
        ReportScheduler.enqueueEvent("xh_heartbeat", currentTime, null);
    }
}
