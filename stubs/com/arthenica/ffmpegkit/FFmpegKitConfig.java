/*
 * Stand-in for ffmpeg-kit's FFmpegKitConfig (com.arthenica.ffmpegkit, not served here), with the members the
 * project's app.codec classes call. Instead of the native libraries it runs the ffmpeg and ffprobe programs
 * (Debian's) with the same arguments; what they print becomes the session's log lines.
 */
package com.arthenica.ffmpegkit;

import app.codec.LogCallback;
import app.codec.LogEntry;
import app.codec.Session;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FFmpegKitConfig {
    /** The log callback given to every new session (none by default). */
    public static LogCallback i;

    private static final Map<Long, Session> sessions = new ConcurrentHashMap<>();

    private FFmpegKitConfig() {
    }

    public static void addSession(Session session) {
        sessions.put(session.getSessionId(), session);
    }

    /** Splits a command line on spaces, keeping what is inside single or double quotes together. */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inArgument = false;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArgument = true;
            } else if (c == ' ') {
                if (inArgument) arguments.add(current.toString());
                current.setLength(0);
                inArgument = false;
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) arguments.add(current.toString());
        return arguments.toArray(new String[0]);
    }

    public static String argumentsToString(String[] arguments) {
        return arguments == null ? "null" : String.join(" ", arguments);
    }

    public static int nativeFFmpegExecute(long sessionId, String[] arguments) throws Exception {
        // ffmpeg prints its log on stderr
        return run("ffmpeg", sessionId, arguments, true);
    }

    public static int nativeFFprobeExecute(long sessionId, String[] arguments) throws Exception {
        // ffprobe prints its result on stdout
        return run("ffprobe", sessionId, arguments, false);
    }

    private static int run(String program, long sessionId, String[] arguments, boolean logStderr) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(program);
        command.add("-hide_banner");
        for (String argument : arguments) command.add(argument);
        ProcessBuilder builder = new ProcessBuilder(command);
        if (logStderr) builder.redirectErrorStream(true); else builder.redirectError(ProcessBuilder.Redirect.DISCARD);
        builder.redirectInput(new File("/dev/null"));
        Process process = builder.start();
        Session session = sessions.get(sessionId);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                LogEntry entry = new LogEntry(32, sessionId, line + "\n");
                if (session != null) {
                    session.addLog(entry);
                    if (session.getLogCallback() != null) session.getLogCallback().apply(entry);
                }
            }
        }
        int code = process.waitFor();
        sessions.remove(sessionId);
        return code;
    }
}
