/*
 * Generates upload traffic by POSTing the same multipart body, 1,000,000 zero bytes, to postUrl
 * again and again on the calling thread, inside startUpload. startUpload first reads three tokens
 * from shared preferences into static fields. When all three are non-empty, it rewrites the URL's
 * NorthGatewayService segment to APPGatewayService and each request carries the tokens; otherwise
 * each request gets a signed Authorization header from AuthorizationUtils. The loop ends when
 * stopUpload clears the volatile flag from another thread or when a request throws IOException.
 */
package com.huawei.eturboutils.speed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.logs.SharePreferencesUtils;
import com.huawei.eturboutils.network.AuthorizationUtils;
import com.huawei.eturboutils.network.HttpUtil;
import com.huawei.eturboutils.network.IOUtlis;
import com.huawei.eturboutils.network.TimeUtils;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * 上传工具
 *
 */
public class FileUploadUtils
{
    private static final String TAG = "FileUploadUtils";

    private static final String AUTH_TOKEN_SP_NAME = "EturboAppGateway";

    private static final String AUTH_TOKEN_FRESH_TOKEN = "EturboFreshToken";

    private static final String AUTH_TOKEN_ACCESS_TOKEN = "EturboAccessToken";

    private static final String AUTH_TOKEN_XSRF_TOKEN = "EturboXsrfToken";

    /**
     * Static, so tokens loaded by one instance's startUpload apply to every instance of this class
     * until the next load overwrites them.
     */
    private static String freshToken;

    private static String accessToken;

    private static String xsrfToken;

    /**
     * Size in bytes of the zero-filled payload written into each request body.
     */
    private final int FILE_SIZE = 1000000;

    private final InputStream inputStream = new ByteArrayInputStream(new byte[FILE_SIZE]);

    private final String username;

    private final String password;

    private Context context;

    /**
     * Volatile so that a stopUpload call on another thread is seen by the loop in startUpload;
     * post also clears it on IOException, which ends that loop.
     */
    private volatile boolean upLoadStart = true;

    /**
     * startUpload may rewrite this when the tokens are present; later calls leave it unchanged
     * because the replaced segment is already gone.
     */
    private String postUrl;

    public FileUploadUtils(Context context, String postUrl, String username, String password) {
        this.postUrl = postUrl;
        this.username = username;
        this.password = password;
        this.context = context;
    }

    /**
     * Must run only after the body is written and flushed, because getResponseCode completes the
     * request; the connection is disconnected here on the success path.
     */
    private int getCodeAndMessage(HttpURLConnection conn) throws IOException {
        // 文件流读取完成之后获取http返回码,不能再读文件了
        int res = conn.getResponseCode();
        LogUtils.debugVipSpeed(TAG, "upload response : " + res);
        conn.disconnect();
        return res;
    }

    /**
     * With boundary "*****", prefix "--" and "\r\n" this yields "\r\n--*****--\r\n", the closing
     * delimiter that ends the single part.
     */
    private StringBuffer getEnderStringBuffer(String boundary, String prefix, String endline) {
        final StringBuffer footerStringBuffer = new StringBuffer();
        final String ender = endline + prefix + boundary + prefix + endline;
        footerStringBuffer.append(ender);
        return footerStringBuffer;
    }

    /**
     * Opens the only part: "--*****\r\n", a form-data disposition for field file with a fixed file
     * name, a JPEG content type, then a blank line that separates the part headers from the raw
     * bytes.
     */
    private StringBuffer getHeaderStringBuffer(String boundary, String prefix, String endline) {
        final StringBuffer headerStringBuffer = new StringBuffer();
        headerStringBuffer.append(prefix).append(boundary).append(endline);
        headerStringBuffer
            .append("Content-Disposition: form-data; name=\"file\"; filename=\"20210910104443.jpg\"" + endline);
        headerStringBuffer.append("Content-Type: image/jpeg;" + endline);
        headerStringBuffer.append(endline);
        return headerStringBuffer;
    }

    /**
     * Sends one multipart POST. startUpload calls post() again while upLoadStart is true, so
     * uploads repeat until stopUpload runs or an IOException occurs.
     */
    private void post() {
        OutputStream out = null;
        final String boundary = "*****";
        final String prefix = "--";
        final String end = "\r\n";
        HttpURLConnection conn = null;
        try {
            conn = HttpUtil.getHttpURLConnection(new URL(postUrl));

            // Headers must be set before getOutputStream, which connects; setting request
            // properties afterwards throws.
            setHttpProperty(boundary, conn);
            out = new DataOutputStream(conn.getOutputStream());

            final StringBuffer headerStringBuffer = getHeaderStringBuffer(boundary, prefix, end);
            byte[] params = headerStringBuffer.toString().getBytes("UTF-8");
            out.write(params);
            // A fresh zero-filled array on every call; its bytes go between the part header and
            // the closing boundary.
            final byte[] sgihtByte = new byte[FILE_SIZE];
            writeFileStream(out, byteToInput(sgihtByte));

            final StringBuffer footerStringBuffer = getEnderStringBuffer(boundary, prefix, end);
            params = footerStringBuffer.toString().getBytes("UTF-8");
            out.write(params);
            out.flush();

            getCodeAndMessage(conn);
        } catch (IOException e) {
            // Any failure while connecting, writing or reading the status stops the repeat loop in
            // startUpload instead of retrying.
            upLoadStart = false;
            if (conn != null) {
                conn.disconnect();
            }
            LogUtils.printException("FileUploadUtils IOException");
        } finally {
            IOUtlis.closeOutputStream(out);
        }
    }

    /**
     * Picks authentication with the same all-three-tokens test that startUpload uses to rewrite
     * the URL, so the token headers go with the rewritten URL.
     */
    private void setHttpProperty(String boundary, HttpURLConnection conn) throws ProtocolException {
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setUseCaches(false); // 不缓存
        conn.setRequestMethod("POST");
        conn.setRequestProperty("connection", "Keep-Alive");
        conn.setRequestProperty("action", "upload");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setConnectTimeout(8000);
        if (!TextUtils.isEmpty(freshToken) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(xsrfToken)) {
            conn.setRequestProperty("X-Access-Token", accessToken);
            conn.setRequestProperty("X-Fresh-Token", freshToken);
            conn.setRequestProperty("X-XSRF-TOKEN", xsrfToken);
        } else {
            // Without tokens the request is signed; one timestamp feeds both X-Sdk-Date and
            // getNewAuthorization, together with method, content type and the credentials, so the
            // two values always match.
            conn.setRequestProperty("Host", "northgateway");
            conn.setRequestProperty("X-Sdk-Content-Sha256", "UNSIGNED-PAYLOAD");
            final String time = TimeUtils.getCurrentDate(TimeUtils.YYYY_MM_DDT_HHmmSSZ);
            conn.setRequestProperty("X-Sdk-Date", time);
            conn.setRequestProperty("Authorization",
                AuthorizationUtils.getNewAuthorization(postUrl, time, "POST", "multipart/form-data", username, password));
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; for the 1,000,000-byte payload that is 976
     * full chunks plus one of 576 bytes.
     */
    private void writeFileStream(OutputStream out, InputStream fileIn) throws IOException {
        byte[] b = new byte[1024];
        int count;
        while ((count = fileIn.read(b)) != -1) {
            out.write(b, 0, count);
        }
    }

    /**
     * Blocks the caller. With a null context, the static tokens from the last load stay in effect
     * and the URL is not rewritten.
     */
    public void startUpload() {
        upLoadStart = true;
        if (context != null) {
            freshToken =
                SharePreferencesUtils.getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_FRESH_TOKEN, "");
            accessToken =
                SharePreferencesUtils.getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_ACCESS_TOKEN, "");
            xsrfToken = SharePreferencesUtils.getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_XSRF_TOKEN, "");
            if (!TextUtils.isEmpty(freshToken) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(xsrfToken)) {
                postUrl = postUrl.replace("NorthGatewayService", "APPGatewayService");
            }
        }
        // upLoadStart was just set to true, so a stopUpload made before this call has no effect,
        // and at least one request is always sent.
        post();
        while (upLoadStart) {
            LogUtils.debugVipSpeed(TAG, "post");
            post();
        }
    }

    private InputStream byteToInput(byte[] sgihtByte) {
        return new ByteArrayInputStream(sgihtByte);
    }

    /**
     * Takes effect only after the current request finishes and the loop in startUpload checks the flag.
     */
    public void stopUpload() {
        upLoadStart = false;
    }
}
