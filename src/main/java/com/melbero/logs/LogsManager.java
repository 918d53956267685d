/*
 * Exposes the native "logsC" logging library through static native methods and adds Java code that
 * reads log files back from the app's files directory. LogFileList takes the names of regular
 * files starting with a buffer name plus '-', in sorted order. GetLastLog takes the last of these
 * names, returns that file's content under a "File:" header, and when its name ends in "-1.log",
 * it also appends the content of the file before it in the list.
 */
package com.melbero.logs;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class LogsManager
{
    static
    {
        // Loaded in the static initializer, so the first use of any member loads the library, and
        // a failed load throws UnsatisfiedLinkError during class initialization.
        System.loadLibrary("logsC");
    }

    public static native String[] List();
    public static native String GetRemoteName(String sourceFilePath_in);

    public static native void MinLevel(int minLevel_in, String settingsFilePath_in);

    public static native void SLogDebug(String message_in);
    public static native void SLogInfo(String message_in);
    public static native void SLogWarning(String message_in);
    public static native void SLogError(String message_in);

    public static native void LogDebug(String message_in);
    public static native void LogInfo(String message_in);
    public static native void LogWarning(String message_in);
    public static native void LogError(String message_in);

    public static native void AddLogBufferLogs(String bufferName_in, int duration_in);
    public static native void AddLogAndroid(String bufferName_in, String tags_in);
    public static native void AddLogBufferMemory(String bufferName_in, int duration_in);
    public static native String AddLogFile(
        String bufferName_in, String filePath_in, String settingsFilePath_in, int duration_in, int rotateCount_in);
    public static native void AddLogNetwork(
        String bufferName_in, String host_in, String settingsFilePath_in, boolean timeEnabled_in);
    public static native void AddLogNetworkHTTP(
        String bufferName_in, String address_in, String method_in, String header_in, boolean keepTrying_in);

    public static native String GetString(String bufferName_in);

    public static native void Sync();
    public static native void Remove(String bufferName_in);
    public static native void RemoveAll();

    /**
     * The result starts with a "File: <name>" line followed by the file content; the files are
     * read from context.getFilesDir().
     */
    public static String GetLastLog(Context context, String buffersNamesPrefix_in)
    {
        String log;

        String fileDir = context.getFilesDir().getAbsolutePath();

        ArrayList<String> fileList = LogFileList(fileDir, buffersNamesPrefix_in);

        if (fileList.size() > 0)
        {
            // The last name in sorted order is taken as the newest log.
            int lastFileIndex = fileList.size() - 1;

            log = "File: " + fileList.get(lastFileIndex) + "\n";
            log += readFile(fileDir + "/" + fileList.get(lastFileIndex));

            // Example: for myLog-0.log and myLog-1.log, the last file is myLog-1.log, so
            // myLog-0.log's content is appended after it, followed by "End file: myLog-0.log".
            if (fileList.get(lastFileIndex).endsWith("-1.log"))
            {
                lastFileIndex--;

                log += readFile(fileDir + "/" + fileList.get(lastFileIndex));
                log += "End file: " + fileList.get(lastFileIndex) + "\n";
            }
        }
        else
        {
            // ActivityDisplayLog shows this same text when no log is stored in its shared
            // preferences.
            log = "No log found";
        }

        return log;
    }

    public static ArrayList<String> LogFileList(String dirPath_in, String cacheName_in)
    {
        ArrayList<String> fileList = new ArrayList<String>();

        File directory = new File(dirPath_in);

        // get all the files from a directory
        File[] fList = directory.listFiles();

        // listFiles returns null when the path is not a readable directory, and then the list
        // stays empty.
        if (fList == null)
        {
            return fileList;
        }

        // File sorting compares path names as strings, so "myLog-10.log" sorts before
        // "myLog-2.log".
        Arrays.sort(fList);

        for (int i = 0; (i < fList.length); i++)
        {
            if (fList[i].isFile())
            {
                String fileName = fList[i].getName();

                // The '-' in the prefix means "myLog" matches "myLog-0.log" but not
                // "myLogOld-0.log"; directories are skipped.
                String prefix = cacheName_in + '-';

                if (fileName.startsWith(prefix))
                {
                    fileList.add(fileName);
                }
            }
        }

        return fileList;
    }

    /**
     * Reads the whole file in 1 KB chunks with the default charset; on a missing file or read
     * error, it prints the stack trace and returns whatever was read before.
     */
    private static String readFile(String filePath_in)
    {
        String output = "";

        try
        {
            FileInputStream fis = new FileInputStream(filePath_in);
            byte[] buffer = new byte[1024];
            int readBytes;

            while ((readBytes = fis.read(buffer)) != -1)
            {
                output += new String(buffer, 0, readBytes);
            }

            fis.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return output;
    }
}
