/*
 * Stream helpers: two close methods that skip null and log an IOException instead of throwing it,
 * and a reader that drains an InputStream into a UTF-8 string.
 */
package com.huawei.eturboutils.network;

import com.huawei.eturboutils.logs.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtlis {

    public static void closeInputStream(InputStream inputStream) {

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                LogUtils.printException("close input stream exception");
            }
        }
    }


    public static void closeOutputStream(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                LogUtils.printException("IOUtil close output stream exception");
            }
        }
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, then decodes all bytes at once as UTF-8, so
     * a multi-byte character split across chunks stays intact. Any IOException yields the text
     * "parse exception" instead of being thrown, and is must not be null.
     */
    public static String streamToString(InputStream is) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        String result;
        try {
            int len;

            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                baos.write(buff, 0, len);
            }
            baos.close();
            is.close();
            byte[] byteArray = baos.toByteArray();
            result = new String(byteArray, "UTF-8");
        } catch (IOException e) {
            result = "parse exception";
        } finally {
            // These closes matter when a read fails before the explicit closes in the try block
            // run.
            closeInputStream(is);
            closeOutputStream(baos);
        }
        return result;
    }
}
