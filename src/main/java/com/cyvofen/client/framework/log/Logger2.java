/*
 * Routes all app logging through one method that formats the message and writes it at the level of
 * the method that was called.
 */
package com.cyvofen.client.framework.log;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's log: a tag, a format string and its arguments. A Throwable given as the last argument
 * is logged with its stack trace. Nothing is written when LogConfig turns logging off.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String tag, String format, Object... args) {
        write(Log.DEBUG, tag, format, args);
    }

    public static void log(String tag, String format, Object... args) {
        write(Log.VERBOSE, tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        write(Log.INFO, tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        write(Log.WARN, tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        write(Log.ERROR, tag, format, args);
    }

    private static void write(int priority, String tag, String format, Object... args) {
        if (!LogConfig.isLogEnabled()) {
            return;
        }
        // String.valueOf turns a null format into "null" instead of throwing.
        String message = String.valueOf(format);
        if (args != null && args.length > 0) {
            try {
                // Locale.US keeps number formatting the same on every device. Extra arguments,
                // including a trailing Throwable, are ignored by String.format.
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException ignored) {
                // the format string is logged as it is
            }
            // Example: error(TAG, "task failed", e) logs "task failed", a newline, and e's stack
            // trace.
            Object last = args[args.length - 1];
            if (last instanceof Throwable) {
                message = message + '\n' + Log.getStackTraceString((Throwable) last);
            }
        }
        Log.println(priority, tag, message);
    }
}
