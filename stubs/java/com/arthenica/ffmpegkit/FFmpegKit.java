// Stand-in for FFmpegKit (an encoding engine, not served): runs a command on a background thread without encoding.
// It takes the first "-i" input and the last argument as output and copies the input there, so the file is passed on
// as it was (overlays are not burned in). The session completes with code 0 when the copy succeeds, 1 otherwise.
package com.arthenica.ffmpegkit;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class FFmpegKit {

    private FFmpegKit() {
    }

    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        final FFmpegSession session = new FFmpegSession(command);
        new Thread(() -> {
            session.setReturnCode(new ReturnCode(copyInputToOutput(parseArguments(command)) ? ReturnCode.SUCCESS : 1));
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "FFmpegKit").start();
        return session;
    }

    private static boolean copyInputToOutput(List<String> args) {
        int i = args.indexOf("-i");
        if (i < 0 || i + 1 >= args.size() || args.size() < 2) {
            return false;
        }
        File in = new File(args.get(i + 1));
        File out = new File(args.get(args.size() - 1));
        try {
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            Files.copy(in.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Splits a command line on spaces, keeping double-quoted parts together. */
    static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (char c : command.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ' ' && !quoted) {
                if (current.length() > 0) {
                    args.add(current.toString());
                    current.setLength(0);
                }
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            args.add(current.toString());
        }
        return args;
    }
}
