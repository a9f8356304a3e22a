package app.codec;

/**
 * Receives the log lines of a session as they are printed.
 */
public interface LogCallback {
    /**
     * Its single method lets Kotlin callers pass a lambda through SAM conversion.
     */
    void apply(LogEntry log);
}
