/*
 * Writes log lines to Android's Log through one shared instance. Each public method maps to a Log
 * priority and goes through printLine, or printLineWithThrowable when a throwable is given, which
 * appends the stack trace after a newline. Tags get the prefix and a colon in front. isLoggable
 * compares against a minimum level, but the print methods do not check it themselves, so filtering
 * is up to callers.
 */
package logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger implements Logger {

    public static final AndroidLogger INSTANCE = new AndroidLogger();
    /**
     * Default WARN: isLoggable is true for WARN (5) and ERROR (6), false for DEBUG (3) and VERBOSE
     * (2).
     */
    private int minLevel = Log.WARN;
    /**
     * With the default, tag "Login" becomes "unknown:Login".
     */
    private String tagPrefix = "unknown";

    private AndroidLogger() {

    }

    private static String appendStackTrace(String message, Throwable throwable) {
        return message + "\n" + stackTraceToString(throwable);
    }

    private static String stackTraceToString(Throwable throwable) {
        // A null throwable gives an empty trace, so the logged text is the message followed by a
        // bare newline.
        if (throwable == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // printStackTrace writes the full trace, including any cause chain, into the in-memory
        // writer.
        throwable.printStackTrace(printWriter);
        return stringWriter.toString();
    }

    private String prefixTag(String tag) {
        // A null prefix leaves the tag unchanged instead of producing "null:tag".
        return tagPrefix != null ? tagPrefix + ":" + tag : tag;
    }

    @Override
    public void debug(String tag, String message) {
        printLine(Log.DEBUG, tag, message);
    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {
        printLineWithThrowable(Log.WARN, tag, message, throwable);

    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        printLineWithThrowable(Log.ERROR, tag, message, throwable);
    }

    @Override
    public void error2(String tag, String message) {
        printLine(Log.ERROR, tag, message);
    }

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }

    private void printLine(int level, String tag, String message) {
        Log.println(level, prefixTag(tag), message);
    }

    private void printLineWithThrowable(int level, String tag, String message, Throwable throwable) {
        Log.println(level, prefixTag(tag), appendStackTrace(message, throwable));
    }

    @Override
    public void verbose(String tag, String message) {
        printLine(Log.VERBOSE, tag, message);
    }

    @Override
    public void error(String tag, String message) {
        printLine(Log.ERROR, tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable throwable) {
        printLineWithThrowable(Log.DEBUG, tag, message, throwable);
    }

    @Override
    public void error2(String tag, String message, Throwable throwable) {
        printLineWithThrowable(Log.ERROR, tag, message, throwable);
    }

    @Override
    public boolean isLoggable(int level) {
        // Higher Log constants mean more severe, so with minLevel WARN a call for ERROR passes (5
        // <= 6) and one for DEBUG fails (5 <= 3 is false).
        return minLevel <= level;
    }

    @Override
    public void warn(String tag, String message) {
        printLine(Log.WARN, tag, message);
    }
}
