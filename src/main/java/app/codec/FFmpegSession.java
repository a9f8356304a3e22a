/*
 * Represents an FFmpeg run: it hands the argument array and log callback to
 * MediaInformationSession, reports itself as an FFmpeg session, and formats its id, timestamps,
 * arguments, logs, state, return code and failure trace into one string.
 */
package app.codec;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.LinkedList;

public final class FFmpegSession extends MediaInformationSession {
    public final LinkedList logs = new LinkedList<>();
    public final Object lock = new Object();

    public FFmpegSession(String[] argumentsArray, LogCallback logCallback) {
        super(argumentsArray, logCallback);
    }

    @Override
    public final boolean isFFmpegSession() {
        // FfprobeSession returns false here, so this flag tells the two session kinds apart.
        return true;
    }

    @Override
    public final String toString() {
        return new StringBuilder("FFmpegSession{sessionId=").append(sessionId).append(", createTime=").append(createTime)
                .append(", startTime=").append(startTime).append(", endTime=").append(endTime).append(", arguments=")
                .append(FFmpegKitConfig.argumentsToString(arguments)).append(", logs=").append(getLogs()).append(", state=").append(state)
                .append(", returnCode=").append(returnCode).append(", failStackTrace='").append(failStackTrace).append("'}").toString();
    }
}
