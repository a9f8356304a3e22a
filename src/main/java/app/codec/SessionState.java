package app.codec;

/**
 * State of an FFmpeg or FFprobe session.
 */
public enum SessionState {
    /**
     * A session starts here; this enum itself enforces no order between states.
     */
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
