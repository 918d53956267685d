/*
 * Contract for tagged log output at debug, verbose, warn and error levels, each with a plain and a
 * throwable variant. error and error2 have the same signatures, so implementers supply both pairs.
 * isLoggable lets callers test a level before doing any work.
 */
package logging;

public interface Logger {

    void debug(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message, Throwable throwable);

    void error2(String tag, String message);

    void verbose(String tag, String message);

    void error(String tag, String message);

    void debug(String tag, String message, Throwable throwable);

    void error2(String tag, String message, Throwable throwable);

    boolean isLoggable(int level);

    void warn(String tag, String message);
}
