/*
 * Base for FFmpeg-style sessions that gives each instance a process-wide id, registers it with
 * FFmpegKitConfig on construction, and collects its printed log lines under the session's lock.
 * getOutput joins those lines through the copy that getLogs makes.
 */
package app.codec;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Common part of the FFmpeg and FFprobe sessions: arguments, times, state, return code and the
 * log lines the run printed.
 */
public abstract class MediaInformationSession implements Session {
    /**
     * Starts at 1 and is shared by all subclasses; getAndIncrement keeps ids unique when sessions
     * are built on several threads at once.
     */
    private static final AtomicLong sessionIdGenerator = new AtomicLong(1);

    public final long sessionId;
    public final LogCallback logCallback;
    public final Date createTime;
    public Date startTime;
    public Date endTime;
    public final String[] arguments;
    public final List<LogEntry> logEntries = new ArrayList<>();
    public SessionState state = SessionState.CREATED;
    public ReturnCode returnCode;
    public String failStackTrace;

    protected MediaInformationSession(String[] arguments, LogCallback logCallback) {
        this.sessionId = sessionIdGenerator.getAndIncrement();
        this.logCallback = logCallback;
        this.createTime = new Date();
        this.arguments = arguments;
        FFmpegKitConfig.addSession(this);
    }

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public synchronized void addLog(LogEntry logEntry) {
        logEntries.add(logEntry);
    }

    @Override
    public LogCallback getLogCallback() {
        return logCallback;
    }

    /**
     * Returns a copy taken under the same lock as addLog, so callers can iterate while lines keep
     * arriving.
     */
    public synchronized List<LogEntry> getLogs() {
        return new ArrayList<>(logEntries);
    }

    /** All log lines of the run, in order. */
    public String getOutput() {
        // Messages are joined with no separator: lines "a" and "b" give "ab", and no lines give an
        // empty string.
        StringBuilder output = new StringBuilder();
        for (LogEntry log : getLogs()) {
            output.append(log.message);
        }
        return output.toString();
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
