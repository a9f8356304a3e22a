/*
 * Owns the single handler thread on which event inserts and flushes run in order. enqueueEvent
 * posts the insert before the delayed flush, so the flush reads rows after the new one is stored.
 * When ReportFlags.enabled is false, events are still stored, but no flush is scheduled from here.
 */
package report.sdk.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

/**
 * 统一调度器：每条事件入库后 1s 触发上报，同一时间窗口内多条事件只调用一次接口（1s 防抖）
 * 失败后 30s 重试
 */
public final class ReportScheduler {
    public static Handler handler;
    public static final ReportFlushTask flushTask = new ReportFlushTask();
    public static boolean uploading = false;
    public static final EventFlushTask retryTask = new EventFlushTask();

    public static void enqueueEvent(String key, long timestamp, Map<String, Object> extra) {
        // Both entry points create the "xh_report" thread on first use. Later calls reuse the same
        // handler.
        if (handler == null) {
            final HandlerThread ht = new HandlerThread("xh_report");
            ht.start();
            handler = new Handler(ht.getLooper());
        }

        handler.post(new EventInsertTask(key, timestamp, extra));
        
        if (ReportFlags.enabled) {
            handler.removeCallbacks(flushTask);
            // 延迟1s触发上报，实现1s防抖
            handler.postDelayed(flushTask, 1000);
        }
    }
    
    /**
     * 立即触发一次上报
     */
    public static void scheduleFlush() {
        if (handler == null) {
            final HandlerThread ht = new HandlerThread("xh_report");
            ht.start();
            handler = new Handler(ht.getLooper());
        }
        
        if (ReportFlags.enabled) {
            handler.removeCallbacks(flushTask);
            handler.post(flushTask);
        }
    }
}
