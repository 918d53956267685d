/*
 * Static logging facade over a Logger delegate, set to the AndroidLogger instance when the class
 * loads. Each method first checks delegate.isLoggable for its level, so format strings are only
 * expanded for levels that will pass, then forwards to the matching delegate method. Overloads
 * accept either a ready tag or a Class whose simple name becomes the tag, and a message either
 * as-is or built with String.format. The Class-based error overloads route to the delegate's
 * error2 when no throwable is passed or the message is formatted, while error with a plain message
 * and a throwable goes to error.
 */
package logging;

import android.util.Log;

public class AppLog {

    /**
     * Shared by every method; nothing in this class replaces it after the static initializer.
     */
    private static Logger delegate;

    static {
        delegate = AndroidLogger.getInstance();
    }

    public static void warn(Class<?> clazz, Throwable throwable, String formatString, Object... args) {
        if (isLoggable(Log.WARN)) {
            // Resolves to warn(Class, String, Throwable), which checks the level a second time
            // before building the class tag.
            warn(clazz, formatMessage(formatString, args), throwable);
        }
    }

    public static void warn(String tag, String message) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(tag, message, throwable);
        }
    }

    /**
     * warn("Net", "code %d", 404) logs "code 404" at WARN; a Throwable in the third position
     * selects the overload above instead, since it is more specific.
     */
    public static void warn(String tag, String formatString, Object... args) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(tag, formatMessage(formatString, args));
        }
    }

    public static void warn(String tag, Throwable throwable, String formatString, Object... args) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(tag, formatMessage(formatString, args), throwable);
        }
    }

    /**
     * Unlike most Class-based error overloads, this one calls the delegate's error, not error2.
     */
    public static void error(Class<?> clazz, String message, Throwable throwable) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error(classTag(clazz), message, throwable);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error(tag, message, throwable);
        }
    }

    /**
     * A two-argument call error(tag, message) lands here with no args, so the message still passes
     * through String.format and any percent sign in it is read as a format specifier.
     */
    public static void error(String tag, String formatString, Object... args) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error(tag, formatMessage(formatString, args));
        }
    }

    public static void debug(Class<?> clazz, String formatString, Object arg) {
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debug(classTag(clazz), formatMessage(formatString, arg));
        }
    }

    public static void debug(String tag, String message) {
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debug(tag, message);
        }
    }

    /**
     * A Throwable third argument picks debug(String, String, Throwable) below, because the more
     * specific parameter type wins.
     */
    public static void debug(String tag, String formatString, Object arg) {
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debug(tag, formatMessage(formatString, arg));
        }
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (delegate.isLoggable(Log.DEBUG)) {
            delegate.debug(tag, message, throwable);
        }
    }

    /**
     * Routes to the delegate's error2, not error, unlike the String-tag error with a message.
     */
    public static void error(Class<?> clazz, String message) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error2(classTag(clazz), message);
        }
    }

    public static void error2(Class<?> clazz, String message, Throwable throwable) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error2(classTag(clazz), message, throwable);
        }
    }

    public static void error2(Class<?> clazz, String formatString, Object... args) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error2(classTag(clazz), formatMessage(formatString, args));
        }
    }

    /**
     * The throwable comes before the format string so the varargs can stay last; the result goes
     * to the delegate's error2 with the trace attached.
     */
    public static void error(Class<?> clazz, Throwable throwable, String formatString, Object... args) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error2(classTag(clazz), formatMessage(formatString, args), throwable);
        }
    }

    public static void error2(String tag, String message) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error2(tag, message);
        }
    }

    public static void error2(String tag, String message, Throwable throwable) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error2(tag, message, throwable);
        }
    }

    public static void error2(String tag, String formatString, Object... args) {
        if (delegate.isLoggable(Log.ERROR)) {
            delegate.error2(tag, formatMessage(formatString, args));
        }
    }

    public static void verbose(Class<?> clazz, String message) {
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(classTag(clazz), message);
        }
    }

    public static void verbose(Class<?> clazz, String formatString, Object arg) {
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(classTag(clazz), formatMessage(formatString, arg));
        }
    }

    public static void verbose(Class<?> clazz, String formatString, Object arg1, Object arg2) {
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(classTag(clazz), formatMessage(formatString, arg1, arg2));
        }
    }

    public static void verbose(Class<?> clazz, String formatString, Object arg1, Object arg2, Object arg3) {
        if (isLoggable(Log.VERBOSE)) {
            // Resolves to verbose(Class, String), which checks VERBOSE again and adds the class
            // tag.
            verbose(clazz, formatMessage(formatString, arg1, arg2, arg3));
        }
    }

    public static void verbose(Class<?> clazz, String formatString, Object arg1, Object arg2, Object arg3,
                               Object arg4) {
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(classTag(clazz), formatMessage(formatString, arg1, arg2, arg3, arg4));
        }
    }

    /**
     * A call with exactly one to four arguments after the format string binds to the fixed-arity
     * overloads above, not to this varargs one.
     */
    public static void verbose(Class<?> clazz, String formatString, Object... args) {
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(classTag(clazz), formatMessage(formatString, args));
        }
    }

    public static void verbose(String tag, String formatString, Object arg1, Object arg2, Object arg3) {
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(tag, formatMessage(formatString, arg1, arg2, arg3));
        }
    }

    public static void verbose(String tag, String formatString, Object arg1, Object arg2, Object arg3,
                               Object arg4) {
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(tag, formatMessage(formatString, arg1, arg2, arg3, arg4));
        }
    }

    public static void verbose(String tag, String formatString, Object... args) {
        if (delegate.isLoggable(Log.VERBOSE)) {
            delegate.verbose(tag, formatMessage(formatString, args));
        }
    }

    public static void warn(Class<?> clazz, String message) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(classTag(clazz), message);
        }
    }

    public static void warn(Class<?> clazz, String message, Throwable throwable) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(classTag(clazz), message, throwable);
        }
    }

    public static void warn(Class<?> clazz, String formatString, Object... args) {
        if (delegate.isLoggable(Log.WARN)) {
            delegate.warn(classTag(clazz), formatMessage(formatString, args));
        }
    }

    private static String formatMessage(String formatString, Object... args) {
        // A null Locale means no localization is applied, so formatMessage("%d of %d", 3, 10)
        // always gives "3 of 10" with plain digits.
        return String.format(null, formatString, args);
    }

    private static String classTag(Class<?> clazz) {
        // Only the simple name is used, so app.events.LoginPresenter is tagged "LoginPresenter"
        // and classes with the same name in different packages share a tag.
        return clazz.getSimpleName();
    }

    public static boolean isLoggable(int level) {
        // Public so callers can skip building costly arguments when the level would be dropped
        // anyway.
        return delegate.isLoggable(level);
    }
}
