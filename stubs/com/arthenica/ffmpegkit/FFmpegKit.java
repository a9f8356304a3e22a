/*
 * Stand-in for ffmpeg-kit's FFmpegKit (com.arthenica.ffmpegkit, not served here): runs one ffmpeg command
 * through FFmpegKitConfig, which hands the same arguments to Debian's ffmpeg program.
 */
package com.arthenica.ffmpegkit;

import android.util.Log;

import app.codec.FFmpegSession;
import app.codec.ReturnCode;
import app.codec.SessionState;

import java.util.Date;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    /** Synchronously runs ffmpeg with the arguments of the command; the session holds the outcome. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(FFmpegKitConfig.parseArguments(command), FFmpegKitConfig.i);
        session.state = SessionState.RUNNING;
        session.startTime = new Date();
        try {
            session.returnCode = new ReturnCode(FFmpegKitConfig.nativeFFmpegExecute(session.sessionId, session.arguments));
            session.state = SessionState.COMPLETED;
        } catch (Exception e) {
            session.failStackTrace = Log.getStackTraceString(e);
            session.state = SessionState.FAILED;
        }
        session.endTime = new Date();
        return session;
    }
}
