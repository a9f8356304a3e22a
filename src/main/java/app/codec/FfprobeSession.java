package app.codec;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

/**
 * <p>A session specific to FFprobe executions.
 */
public final class FfprobeSession extends MediaInformationSession {
    @Override
    public final boolean isFFmpegSession() {
        // False marks this as an FFprobe run. FFprobeKit creates this type and runs it through
        // nativeFFprobeExecute.
        return false;
    }

    @Override
    public final String toString() {
        // Same layout as FFmpegSession.toString; only the prefix name differs.
        return new StringBuilder("FFprobeSession{sessionId=").append(sessionId).append(", createTime=").append(createTime)
                .append(", startTime=").append(startTime).append(", endTime=").append(endTime).append(", arguments=")
                .append(FFmpegKitConfig.argumentsToString(arguments)).append(", logs=").append(getLogs()).append(", state=").append(state)
                .append(", returnCode=").append(returnCode).append(", failStackTrace='").append(failStackTrace).append("'}").toString();
    }

    /**
     * Constructor for FFprobeSession.
     *
     * @param argumentsArray  command arguments as an array list
     * @param logCallback log callback function for this session
     */
    public FfprobeSession(String[] argumentsArray, LogCallback logCallback) {
        super(argumentsArray, logCallback);
    }
}
