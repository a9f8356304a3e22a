package app.codec;

/**
 * <p>Base interface for FFmpeg and FFprobe sessions.
 */
public interface Session {

    /**
     * Returns the session ID.
     *
     * @return session ID
     */
    long getSessionId();

    /**
     * Adds a FFmpeg or FFprobe log to the session.
     *
     * @param logEntry log entry
     */
    void addLog(LogEntry logEntry);

    /**
     * Returns the log callback for this session.
     *
     * @return log callback of this session
     */
    LogCallback getLogCallback();

    /**
     * Returns whether this session corresponds to an FFmpegSession instance.
     * @return <code>true</code> if this session corresponds to an FFmpegSession instance, FFprobeSession otherwise.
     */
    boolean isFFmpegSession();
}
