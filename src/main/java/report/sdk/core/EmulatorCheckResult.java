/*
 * An immutable holder for the integer state code of an emulator check.
 */
package report.sdk.core;

public final class EmulatorCheckResult {
    public final int state;
    public EmulatorCheckResult(int code) {
        this.state = code;
    }
}
