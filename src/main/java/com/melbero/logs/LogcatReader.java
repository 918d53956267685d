/*
 * Runs "logcat -v time" on its own thread and collects the process output into a string buffer
 * that another thread takes with takeBuffer. Both methods that touch the buffer are synchronized,
 * so the reader and the taker never see it half updated. clearDevice starts a separate "logcat -c"
 * process. Interrupting the thread ends the polling loop and destroys the logcat process.
 */
package com.melbero.logs;

import java.io.IOException;
import java.io.InputStream;

public class LogcatReader extends Thread
{
    private String logBuffer;
    private final int bufferSize = 2048;

    public LogcatReader()
    {
        logBuffer = "";
    }

    private synchronized void appendOutput(String nextOutput_in)
    {
        logBuffer += nextOutput_in;
    }

    public void clearDevice()
    {
        String[] commands = { "logcat", "-c" };

        Runtime rt = Runtime.getRuntime();

        try
        {
            // The process is started without waiting for it; if it cannot be launched, only a
            // stack trace is printed.
            rt.exec(commands);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns everything appended since the last call and resets the buffer.
     */
    public synchronized String takeBuffer()
    {
        String out = logBuffer;

        logBuffer = "";

        return out;
    }

    public void run()
    {
        String[] commands = { "logcat", "-v", "time" }; // '-v threadtime' for threads id

        Runtime rt = Runtime.getRuntime();
        Process process = null;

        try
        {
            process = rt.exec(commands);

            InputStream stdout = process.getInputStream();
            byte[] buffer = new byte[bufferSize];

            // Polling available() instead of a blocking read lets the loop see an interrupt at
            // least every 200 ms; an interrupt during sleep ends up in the catch below.
            while (!Thread.interrupted())
            {
                int readLen = stdout.available();

                if (readLen < 0)
                {
                    return;
                }
                else if (readLen > 0)
                {
                    // Reads at most 2048 bytes per pass: with 5000 bytes available, the passes
                    // read 2048, 2048 and 904.
                    readLen = (bufferSize <= readLen) ? bufferSize : readLen;

                    readLen = stdout.read(buffer, 0, readLen);

                    appendOutput(new String(buffer, 0, readLen));
                }
                else
                {
                    sleep(200);
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (InterruptedException e)
        {
            // Nothing
        }
        finally
        {
            // Runs on every exit path, so the logcat process never outlives the thread.
            if (process != null)
            {
                process.destroy();
            }
        }
    }
}
