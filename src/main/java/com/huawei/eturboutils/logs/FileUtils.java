/*
 * Appends timestamped text to files under an app log folder, creating the folders and the file as
 * needed. createFile checks storage permission and resolves the root through getAppFolderPath. It
 * then creates the directories and the file and hands off to writeIntoFile, which appends the
 * entry in UTF-8. The context comes from setContext, and the permission result is cached in a
 * static flag once granted. I/O failures are logged to logcat rather than thrown.
 */
package com.huawei.eturboutils.logs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.huawei.eturboutils.PermissionUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public final class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();
    private static final String UTF_8 = "UTF-8";
    private static Context context;
    /**
     * Volatile cache of the storage-permission check; once true, it is never checked again.
     */
    private static volatile boolean hasSavePermission;

    /**
     * Returns true when writing must be refused. Both external-storage permissions are checked
     * only when the flag is unset and a context is given, and a missing one yields true; with a
     * null context the check is skipped and false is returned.
     */
    private static boolean checkPermission(Context contextTemp) {
        if (!isHasSavePermission() && null != contextTemp) {
            // 是否有存储权限
            setHasSavePermission(PermissionUtil.checkPermission(contextTemp, Manifest.permission
                    .READ_EXTERNAL_STORAGE) && PermissionUtil.checkPermission(contextTemp,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE));
            if (!isHasSavePermission()) {
                return true;
            }
            setHasSavePermission(true);
        }
        return false;
    }

    private static void closeBufferedWriter(BufferedWriter bufferedWriter) {
        if (null != bufferedWriter) {
            try {
                bufferedWriter.close();
            } catch (IOException e) {
                Log.d(TAG, "closeBufferedWriter IOException");
            }
        }
    }

    private static void closeOutputStream(FileOutputStream fileOutputStream) {
        if (null != fileOutputStream) {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                Log.d(TAG, "closeOutputStream IOException");
            }
        }
    }

    private static void closeOutputStreamWriter(OutputStreamWriter outputStreamWriter) {
        if (null != outputStreamWriter) {
            try {
                outputStreamWriter.close();
            } catch (IOException e) {
                Log.d(TAG, "closeOutputStreamWriter IOException");
            }
        }
    }

    /**
     * Create a new file
     *
     * @param str      the data to write
     * @param filePath save path
     * @param fileName file name
     * @return true if successful， else false
     */
    public static boolean createFile(String str, String filePath, String fileName) {
        // A true result means storage permission is missing, so nothing is written.
        if (checkPermission(context)) {
            return false;
        }
        boolean isSuccess;
        // Example: filePath "Log/" resolves to <external root>/sasdk/Log/ when external storage is
        // mounted, else <filesDir>/Log/.
        String folderPath = getAppFolderPath(context) + filePath;
        File folder = new File(folderPath);
        // 创建多级文件夹
        isSuccess = makeFilePath(folder, folder.mkdirs(), "createFiles failed");
        if (isSuccess) {
            return false;
        }
        String path = folderPath + fileName;
        File file = new File(path);
        try {
            // createNewFile returns false when the file already exists, which lets later calls
            // append to the same file.
            isSuccess = makeFilePath(file, file.createNewFile(), "createFile failed");
            if (isSuccess) {
                return false;
            }
        } catch (IOException e) {
            // After an IOException the write is still attempted, and writeIntoFile reports its own
            // failure.
            Log.d(TAG, "makeFilePath IOException");
        }
        // Passing false as the fallback makes the result true only when the append succeeds.
        return writeIntoFile(str, false, file);
    }

    /**
     * 获取APP文件存储路径
     *
     * @param context
     * @return String
     */
    public static String getAppFolderPath(Context context) {
        String rootDir;
        if (isHasSdcard()) {
            // Mounted external storage is preferred and gets the extra sasdk folder; otherwise the
            // app's files directory is used directly.
            rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getLogPath() + "/";
        } else {
            rootDir = context.getFilesDir().getPath() + File.separator;
        }
        StringBuffer appPath = new StringBuffer().append(rootDir);
        return appPath.toString().trim();
    }

    public static boolean isHasSdcard() {
        boolean result = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            result = true;
        }
        return result;

    }

    private static boolean isHasSavePermission() {
        return hasSavePermission;
    }

    /**
     * Inverted result: true means the file or folder is missing and could not be created.
     */
    private static boolean makeFilePath(File file, boolean isFileCreateSuccess, String errorMsg) {
        if (!file.exists() && !isFileCreateSuccess) {
            Log.d(TAG, errorMsg);
            return true;
        }
        return false;
    }

    private static void setHasSavePermission(boolean hasSavePermission) {
        FileUtils.hasSavePermission = hasSavePermission;
    }

    public static void setContext(Context context) {
        FileUtils.context = context;
    }

    /**
     * 以追加方式向文件写入数据；写入成功返回true，否则返回isImage。
     *
     * @param content  数据
     * @param isImage  写入失败时的返回值
     * @param filePath 路径
     * @return boolean
     */
    private static boolean writeIntoFile(String content, boolean isImage, File filePath) {
        // Starts at the caller's fallback and becomes true only if no IOException occurs,
        // including when content is empty and nothing is written.
        boolean hasWrited = isImage;
        FileOutputStream out = null;
        OutputStreamWriter outWriter = null;
        BufferedWriter bw = null;
        try {
            // Append mode keeps earlier entries; each entry is a time line, the content line and a
            // blank separator line.
            out = new FileOutputStream(filePath, true);
            outWriter = new OutputStreamWriter(out, FileUtils.UTF_8);
            bw = new BufferedWriter(outWriter);
            if (!content.isEmpty()) {
                bw.write("time:" + getCurrentMsec() + System.getProperty("line.separator"));
                bw.write(content + System.getProperty("line.separator"));
                bw.write(System.getProperty("line.separator"));
            }
            hasWrited = true;
        } catch (IOException e) {
            Log.d(TAG, "writeIntoFile IOException");
        } finally {
            // Each close helper ignores null and logs its own IOException, so one failing close
            // doesn't skip the others.
            closeBufferedWriter(bw);
            closeOutputStreamWriter(outWriter);
            closeOutputStream(out);
        }
        return hasWrited;
    }

    /**
     * 获取当前时间的毫秒格式
     *
     * @return String
     */
    public static String getCurrentMsec() {
        // Date, time and milliseconds in the default time zone, used as the entry header.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(new Date());
    }

    /**
     * 获取文件存储路径
     *
     * @return String
     */
    public static String getLogPath() {
        return "sasdk";
    }
}
