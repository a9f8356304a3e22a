package report.sdk.core;

/**
 * Immutable holder for one result code.
 */
public final class EmulatorCheckResult {
    public final int code;
    public EmulatorCheckResult(int code) {
        this.code = code;
    }
}
