/*
 * Generates download traffic by sending GET requests to url in a loop on the calling thread,
 * opening and closing the body of each 200 response. downLoadFile loads three tokens from shared
 * preferences into static fields, rewrites the URL's service segment when all three are present,
 * and then runs the loop. In each round, intiConnection builds a connection, stores it in a field,
 * and sets either token headers or a signed Authorization header. stop, called from another
 * thread, clears the volatile flag and disconnects the stored connection; an IOException or a null
 * connection also ends the loop.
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

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProgressDownloader
{
    private static final String TAG = "ProgressDownloader";

    private static final String AUTH_TOKEN_SP_NAME = "EturboAppGateway";

    private static final String AUTH_TOKEN_FRESH_TOKEN = "EturboFreshToken";

    private static final String AUTH_TOKEN_ACCESS_TOKEN = "EturboAccessToken";

    private static final String AUTH_TOKEN_XSRF_TOKEN = "EturboXsrfToken";

    /**
     * Static, so tokens loaded by one instance apply to every instance of this class until the
     * next downLoadFile.
     */
    private static String freshToken;

    private static String accessToken;

    private static String xsrfToken;

    /**
     * The latest round's connection, replaced every round and shared with stop so another thread
     * can disconnect it.
     */
    private HttpURLConnection connection;

    private String url;

    private Context context;

    private final String username;

    private final String password;

    /**
     * Volatile so that stop on another thread is seen by the loop in downLoad.
     */
    private volatile boolean downLoadStart = true;

    public ProgressDownloader(Context context, String url, String username, String password) {
        this.context = context;
        this.url = url;
        this.username = username;
        this.password = password;
    }

    /**
     * Each round only opens and closes the body stream without reading it. Rounds repeat
     * while downLoadStart stays true.
     */
    private void downLoad() {
        while (downLoadStart) {
            InputStream in = null;
            HttpURLConnection connection = null;
            try {
                intiConnection();
                // A local copy, so the finally block disconnects this round's connection even if
                // stop sets the field to null in the meantime.
                connection = this.connection;
                if (connection == null) {
                    return;
                }
                // getResponseCode sends the request and waits for the status; only a 200 response
                // opens the body stream.
                int response = connection.getResponseCode();
                if (response == 200) {
                    in = connection.getInputStream();
                    in.close();
                }
                LogUtils.debugVipSpeed(TAG, "downLoad ResponseCode" + response);
            } catch (IOException e) {
                // A failed round ends the loop instead of retrying.
                downLoadStart = false;
                LogUtils.printException("downLoad IOException");
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                IOUtlis.closeInputStream(in);
            }
        }
    }

    private void intiConnection() throws IOException {
        HttpURLConnection connection = HttpUtil.getHttpURLConnection(new URL(url));
        this.connection = connection;
        if (connection != null) {
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Uses the same all-three-tokens test as downLoadFile, so the token headers go with
            // the rewritten URL; otherwise one timestamp feeds both X-Sdk-Date and the signature
            // input.
            if (!TextUtils.isEmpty(freshToken) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(xsrfToken)) {
                connection.setRequestProperty("X-Access-Token", accessToken);
                connection.setRequestProperty("X-Fresh-Token", freshToken);
                connection.setRequestProperty("X-XSRF-TOKEN", xsrfToken);
            } else {
                connection.setRequestProperty("Host", "northgateway");
                connection.setRequestProperty("X-Sdk-Content-Sha256", "UNSIGNED-PAYLOAD");
                final String time = TimeUtils.getCurrentDate(TimeUtils.YYYY_MM_DDT_HHmmSSZ);
                connection.setRequestProperty("X-Sdk-Date", time);
                connection.setRequestProperty("Authorization", AuthorizationUtils
                    .getNewAuthorization(url, time, "GET", "application/json; charset=utf-8", username, password));
            }
        }
    }

    /**
     * Blocks until the loop ends; resetting the flag first undoes a stop made before this call.
     */
    public void downLoadFile() {
        downLoadStart = true;
        if (context != null) {
            freshToken =
                SharePreferencesUtils.getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_FRESH_TOKEN, "");
            accessToken =
                SharePreferencesUtils.getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_ACCESS_TOKEN, "");
            xsrfToken = SharePreferencesUtils.getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_XSRF_TOKEN, "");
            if (!TextUtils.isEmpty(freshToken) && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(xsrfToken)) {
                url = url.replace("NorthGatewayService", "APPGatewayService");
            }
        }
        downLoad();
    }

    public void stop() {
        LogUtils.debugVipSpeed(TAG, "downLoad stop");
        downLoadStart = false;
        // Can run while a round is in progress; downLoad keeps its own reference for cleanup.
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
