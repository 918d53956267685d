/*
 * Sends JSON POST requests to a gateway on a thread pool and hands the response to a BaseCallBack.
 * Each request is authorised one of two ways: it either carries stored access, fresh and XSRF
 * tokens (only for APPGatewayService URLs), or it is signed from the ak/sk pair. postRequest
 * chooses the URL, sendRequest opens the connection through initBusinessConnection, writes the
 * body and reads the status. A 200 reply captures token headers and persists them to shared
 * preferences. A qualifying 403 reply runs refreshToken, which posts to freshTokenUrl on the same
 * thread and reruns the request once, guarded by the per-thread retrying flag. setSecureChannel
 * must run first, or tokens are neither loaded nor stored.
 */
package com.huawei.eturboutils.network;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.eturboutils.ThreadPool;
import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.logs.SharePreferencesUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求管理类
 */
public final class OkHttpManager {

    private static final int RESPONSE_CODE = 200;
    private static final int EXPIRATION_CODE = 403;
    private static final int THOUSAND = 1000;
    private static int EIGHT = 8;
    private static final String AUTH_TOKEN_SP_NAME = "EturboAppGateway";
    private static final String AUTH_TOKEN_FRESH_TOKEN = "EturboFreshToken";
    private static final String AUTH_TOKEN_ACCESS_TOKEN = "EturboAccessToken";
    private static final String AUTH_TOKEN_XSRF_TOKEN = "EturboXsrfToken";
    /**
     * Target of the token refresh post; stays empty until setFreshTokenUrl is called.
     */
    private String freshTokenUrl = "";
    /**
     * Message handed to the caller's onFailure when a token refresh fails.
     */
    private String tokenInvalidate = "";
    /**
     * The three tokens live in memory, are replaced from response headers by saveToken and are
     * mirrored to shared preferences by saveTokenToSp.
     */
    private String accessToken;
    private String freshToken;
    private String xsrfToken;
    /**
     * Credentials used to sign a request when the token branch in initBusinessConnection does not
     * apply.
     */
    private String mAk;
    private String mSk;
    /**
     * Null until setSecureChannel; while null, saveTokenToSp and readTokenFromSp do nothing, so
     * tokens exist only in memory.
     */
    private Context context;
    /**
     * Set only while a refreshed request is rerun. The refresh and the rerun run synchronously on
     * the same pool thread, so a per-thread flag is enough to stop a second refresh.
     */
    private final ThreadLocal<Boolean> retrying = new ThreadLocal<Boolean>();

    private static final int FOUR = 4;

    /**
     * 单例
     */
    private static class Holder {
        /**
         * Built on the first getInstance call, when the JVM initialises Holder; class
         * initialisation guarantees one instance even with concurrent callers.
         */
        private static final OkHttpManager INSTANCES = new OkHttpManager();
    }

    /**
     * Uses empty strings rather than null so every TextUtils.isEmpty check treats the tokens as
     * absent, and writes the empties to storage when a context is set.
     */
    public void clearToken() {
        accessToken = "";
        freshToken = "";
        xsrfToken = "";
        saveTokenToSp();
    }

    /**
     * readTokenFromSp loads only when freshToken is empty, so calling this again with tokens
     * already in memory keeps them.
     */
    public void setSecureChannel(Context context, String ak, String sk) {
        this.context = context;
        mAk = ak;
        mSk = sk;
        readTokenFromSp();
    }

    public static OkHttpManager getInstance() {
        return Holder.INSTANCES;
    }

    /**
     * Returns null when HttpUtil yields no connection. A malformed URL is an IOException and
     * becomes a NorthSignatureException, which sendRequest catches.
     */
    private HttpURLConnection initBusinessConnection(String urlString) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlString);
            conn = HttpUtil.getHttpURLConnection(url);
            if (conn != null) {
                // POST请求
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                // Post请求不使用缓存
                conn.setUseCaches(false);
                // 不自动跟随重定向
                conn.setInstanceFollowRedirects(false);
                // 设置contentType的值
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // 设置HTTP 请求头中 User-Agent字段
                conn.setRequestProperty("User-Agent", "H5");
                // Token headers need both a non-empty access token and an APPGatewayService URL;
                // the fresh and XSRF headers are sent even if empty. Otherwise the request is
                // signed when both ak and sk are set, or goes out with no auth headers.
                if (!TextUtils.isEmpty(accessToken) && urlString.contains("APPGatewayService")) {
                    conn.setRequestProperty("X-Access-Token", accessToken);
                    conn.setRequestProperty("X-Fresh-Token", freshToken);
                    conn.setRequestProperty("X-XSRF-TOKEN", xsrfToken);
                } else if (!TextUtils.isEmpty(mAk) && !TextUtils.isEmpty(mSk)) {
                    conn.setRequestProperty("Host", "northgateway");
                    conn.setRequestProperty("X-Sdk-Content-Sha256", "UNSIGNED-PAYLOAD");
                    // The same timestamp goes into X-Sdk-Date and into the signature, so the two
                    // always agree.
                    String time = TimeUtils.getCurrentDate(TimeUtils.YYYY_MM_DDT_HHmmSSZ);
                    conn.setRequestProperty("X-Sdk-Date", time);
                    conn.setRequestProperty("Authorization", AuthorizationUtils
                            .getNewAuthorization(urlString, time, "POST",
                                    "application/json; charset=utf-8", mAk, mSk));
                }

                // Added for any URL containing "/biz/", whichever auth branch ran.
                if (urlString.contains("/biz/")) {
                    conn.setRequestProperty("channel", "6");
                }
                // Connect timeout is 8 * 1000 = 8000 ms; read timeout is 40000 ms.
                conn.setConnectTimeout(EIGHT * THOUSAND);
                conn.setReadTimeout(40000);
            }
        } catch (IOException e) {
            LogUtils.printException("initBusinessConnection IOException");
            throw new NorthSignatureException("IOException");
        }
        return conn;
    }

    /**
     * When needSetFreshToken is true this call is the refresh post itself, and only
     * setFreshTokenResponse handles its status.
     */
    private void sendRequest(String urlString, final String jsonParam, final BaseCallBack listener,
            boolean needSetFreshToken) {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Establishing a connection with the server
        try {
            conn = initBusinessConnection(urlString);
            if (conn != null) {
                // With an empty jsonParam no body is written and connect is not called explicitly;
                // getResponseCode below connects implicitly.
                byte[] reqBytes = new byte[0];
                if (!TextUtils.isEmpty(jsonParam)) {
                    reqBytes = jsonParam.getBytes("UTF-8");
                    checkLength(conn, reqBytes);
                    conn.connect();
                    outputStream = conn.getOutputStream();
                    outputStream.write(reqBytes);
                    // Send a request
                    outputStream.flush();
                    // Closed here and again in finally through IOUtlis.
                    outputStream.close();
                }
                // Ordinary requests: a 200 delivers the body, some 403s go to the refresh path,
                // and everything else falls through below.
                if (!needSetFreshToken) {
                    int responseCode = conn.getResponseCode();
                    if (responseCode == RESPONSE_CODE) {
                        saveToken(conn);
                        inputStream = conn.getInputStream();
                        scuccessCallBack(listener, inputStream,
                                "Request Failed Because Of Response InputStream Is Empty");
                        return;
                    }
                    // The refresh path is considered only when all three tokens are non-empty; a
                    // 403 without them is treated like any other error status.
                    if (!TextUtils.isEmpty(accessToken)
                            && !TextUtils.isEmpty(freshToken)
                            && !TextUtils.isEmpty(xsrfToken) && conn.getResponseCode() == EXPIRATION_CODE) {
                        inputStream = conn.getErrorStream();
                        freshAndRetry(urlString, jsonParam, listener, conn, inputStream);
                        return;
                    }
                    // A non-200 body is still passed to onSuccess. onFailure gets, for example,
                    // "ResponseCode : 500" only when there is no error stream.
                    inputStream = conn.getErrorStream();
                    scuccessCallBack(listener, inputStream,
                            "ResponseCode : " + conn.getResponseCode());
                } else {
                    setFreshTokenResponse(listener, conn);
                }
            }
        } catch (IOException e) {
            LogUtils.printException("sendRequest IOException");
            listener.onFailure("The network request failed cause by some exceptions.");
        } catch (NorthSignatureException e) {
            LogUtils.printException("sendRequest NorthSignatureException");
            listener.onFailure("The network request failed cause by some exceptions.");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            IOUtlis.closeOutputStream(outputStream);
            IOUtlis.closeInputStream(inputStream);
        }
    }

    /**
     * Only called with a non-empty body, so the header is always set there; a "{}" body gives "2".
     */
    private void checkLength(HttpURLConnection conn, byte[] body) {
        if (body.length > 0) {
            conn.setRequestProperty("Content-length", body.length + "");
        }
    }

    /**
     * A token is overwritten only when the response carries a non-empty header for it, so a reply
     * without token headers keeps the old ones; all three are then persisted.
     */
    private void saveToken(HttpURLConnection conn) {
        if (!TextUtils.isEmpty(conn.getHeaderField("x-access-token"))) {
            accessToken = conn.getHeaderField("x-access-token");
        }
        if (!TextUtils.isEmpty(conn.getHeaderField("x-fresh-token"))) {
            freshToken = conn.getHeaderField("x-fresh-token");
        }
        if (!TextUtils.isEmpty(conn.getHeaderField("xsrf-token"))) {
            xsrfToken = conn.getHeaderField("xsrf-token");
        }
        saveTokenToSp();
    }

    private void saveTokenToSp() {
        if (context != null) {
            SharePreferencesUtils.putString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_FRESH_TOKEN, freshToken);
            SharePreferencesUtils.putString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_ACCESS_TOKEN, accessToken);
            SharePreferencesUtils.putString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_XSRF_TOKEN, xsrfToken);
        }
    }

    /**
     * On 200 the new tokens are saved before onSuccess, which in refreshToken triggers the rerun
     * with them. Any other status ignores the body.
     */
    private void setFreshTokenResponse(BaseCallBack listener, HttpURLConnection conn) throws IOException {
        if (conn.getResponseCode() == RESPONSE_CODE) {
            saveToken(conn);
            listener.onSuccess("success");
        } else {
            listener.onFailure("The network request failed cause by some exceptions.");
        }
    }

    /**
     * Reads the 403 body and takes its resultCode. If the body is missing, not JSON or
     * unparseable, errorCode stays 0 and the body is delivered through onSuccess.
     */
    private void freshAndRetry(String urlString, String jsonParam, BaseCallBack listener, HttpURLConnection conn,
            InputStream errorStream) throws IOException {
        if (errorStream != null) {
            String errorInfo = IOUtlis.streamToString(errorStream);
            int errorCode = 0;
            try {
                JSONObject object = JSON.parseObject(errorInfo);
                if (object != null) {
                    errorCode = object.getIntValue("resultCode");
                }
            } catch (RuntimeException e) {
                LogUtils.printException("freshAndRetry parse error body failed");
            }
            LogUtils.debugMgSa("OkHttpManager", "ResponseCode is 403 and refresh token ");
            // Example: a first 403 with resultCode 10008 starts a refresh; if the rerun gets 403
            // with 10008 again, retrying is TRUE and that body goes to onSuccess.
            if (errorCode == 10008 && !Boolean.TRUE.equals(retrying.get())) {
                refreshToken(urlString, jsonParam, listener);
            } else {
                // not expired token is 403
                listener.onSuccess(errorInfo);
            }
        } else {
            // Other 403 exception
            scuccessCallBack(listener, errorStream, "ResponseCode : " + conn.getResponseCode());
        }
    }

    /**
     * Despite the name it serves every non-refresh outcome: a stream's text goes to onSuccess, and
     * a null stream sends str to onFailure.
     */
    private void scuccessCallBack(BaseCallBack listener, InputStream errorStream,
            String str) {
        if (errorStream != null) {
            String errorInfo = IOUtlis.streamToString(errorStream);
            listener.onSuccess(errorInfo);
        } else {
            listener.onFailure(str);
        }
    }

    /**
     * Posts "{}" to freshTokenUrl synchronously, inside the outer sendRequest. On success the
     * original request runs again once through the same path; another expiry answer is then
     * reported to the listener. On failure the listener gets tokenInvalidate.
     */
    private void refreshToken(final String url, final String jsonParam, final BaseCallBack listener) {
        // The refresh post goes through initBusinessConnection too, so it carries the current
        // token headers when freshTokenUrl contains APPGatewayService.
        sendRequest(freshTokenUrl, "{}", new BaseCallBack(7) {
            @Override
            protected void onSuccess(String response) {
                LogUtils.debugMgSa("OkHttpManager", "refresh token success :" + response);
                retrying.set(Boolean.TRUE);
                try {
                    OkHttpManager.this.sendRequest(url, jsonParam, listener, false);
                } finally {
                    // Removed in finally so the flag does not stay set on the pooled thread for
                    // later tasks, even if the rerun throws.
                    retrying.remove();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                listener.onFailure(OkHttpManager.this.tokenInvalidate);
                LogUtils.debugMgSa("OkHttpManager", "refresh token failed");
            }
        }, true);
    }

    /**
     * request
     * for example param :url; callback  ; jsonParam
     *
     * @param urlString        url
     * @param jsonParam        parameter
     * @param baseCallbackFunc callback
     */
    public void postRequest(final String urlString, final BaseCallBack baseCallbackFunc, final String jsonParam) {
        // Runs on ThreadPool, so the callback methods are invoked on a worker thread, not on the
        // caller's.
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                String handledUrl = urlString;
                // Example: with an access token, ".../NorthGatewayService/x" becomes
                // ".../APPGatewayService/x", which makes initBusinessConnection send token headers
                // instead of a signature; replace changes every occurrence.
                if (!TextUtils.isEmpty(accessToken) && urlString.contains("NorthGatewayService")) {
                    handledUrl = urlString.replace("NorthGatewayService", "APPGatewayService");
                }
                sendRequest(handledUrl, jsonParam, baseCallbackFunc, false);
            }
        });
    }

    /**
     * Must be set before any 403 refresh, or the refresh posts to an empty URL and fails.
     */
    public void setFreshTokenUrl(String freshTokenUrl) {
        this.freshTokenUrl = freshTokenUrl;
    }

    public void setTokenInvalidate(String tokenInvalidate) {
        this.tokenInvalidate = tokenInvalidate;
    }

    /**
     * Passes the current in-memory values as the defaults for the lookups, and skips loading
     * entirely when a freshToken is already held.
     */
    private void readTokenFromSp() {
        if (context != null && TextUtils.isEmpty(freshToken)) {
            freshToken = SharePreferencesUtils
                    .getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_FRESH_TOKEN, freshToken);
            accessToken = SharePreferencesUtils.getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_ACCESS_TOKEN,
                    accessToken);
            xsrfToken = SharePreferencesUtils
                    .getString(context, AUTH_TOKEN_SP_NAME, AUTH_TOKEN_XSRF_TOKEN, xsrfToken);
        }
    }
}
