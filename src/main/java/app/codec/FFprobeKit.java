/*
 * Runs an FFprobe command on the calling thread: it splits the command into arguments, wraps them
 * in a new FfprobeSession, runs the native FFprobe entry point, and returns that same session with
 * state, timestamps and either a return code or a failure trace set.
 */
package app.codec;

import android.util.Log;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.util.Date;

/**
 * Runs FFprobe commands.
 */
public final class FFprobeKit {
    
    /**
     * Synchronously executes FFprobe with arguments provided.
     *
     * @param command FFprobe command
     * @return the session of the finished execution
     */
    public static FfprobeSession executeFfprobe(final String command) {
        final String[] argumentsArray = FFmpegKitConfig.parseArguments(command);
        final FfprobeSession session = new FfprobeSession(argumentsArray, FFmpegKitConfig.i);
        session.state = SessionState.RUNNING;
        session.startTime = new Date();
        final String[] arguments = session.arguments;

        try {
            // Any exit code, nonzero included, ends as COMPLETED; only a thrown exception leads to
            // FAILED, and on that path returnCode is not assigned here.
            final int returnCode = FFmpegKitConfig.nativeFFprobeExecute(session.sessionId, arguments);
            session.returnCode = new ReturnCode(returnCode);
            session.state = SessionState.COMPLETED;
            session.endTime = new Date();
        } catch (Exception e) {
            session.failStackTrace = Log.getStackTraceString(e);
            session.state = SessionState.FAILED;
            session.endTime = new Date();
            Log.w("ffmpeg-kit", "FFprobe execute failed: " + FFmpegKitConfig.argumentsToString(arguments) + "." + Log.getStackTraceString(e));
        }

        return session;
    }
}
