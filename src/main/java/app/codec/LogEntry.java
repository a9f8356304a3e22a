/*
 * Holds one log line as final fields, namely the owning session id, a numeric level and the text;
 * toString prints the level by name through FfmpegUtils.logLevelName.
 */
package app.codec;

/**
 * Thread-safe FFmpeg log entry holder.
 */
public final class LogEntry {
    public final long sessionId;
    public final int level;
    public final String message;

    /**
     * Takes the level before the session id, the reverse of the field order.
     */
    public LogEntry(int level, long sessionId, String message) {
        this.sessionId = sessionId;
        this.level = level;
        this.message = message;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Log{sessionId=").append(sessionId).append(", level=").append(FfmpegUtils.logLevelName(level))
                .append(", message='").append(message).append("'}").toString();
    }
}
