/*
 * Each instance builds one OkHttp client with 10-second connect and read timeouts. Its SSLContext
 * and X509 trust manager both come from HttpUtil.getTrustManager(), and hostname checks are passed
 * to the platform's default HttpsURLConnection verifier.
 */
package com.huawei.sa.authentication;

import android.content.Context;

import com.huawei.eturboutils.logs.LogUtils;
import com.huawei.eturboutils.network.HttpUtil;

import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/*
 * 创建https请求连接
 */
public final class HTTPSUtils {
    public  Context mContext;
    private OkHttpClient client;

    public HTTPSUtils(Context context) {
        mContext = context;
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // Element 0 of the same trust-manager array is later cast to X509TrustManager, so it
            // must be of that type.
            sslcontext.init(null, HttpUtil.getTrustManager(), null);
            SSLSocketFactory ssl = sslcontext.getSocketFactory();

            client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).connectTimeout(10, TimeUnit.SECONDS)
                    .sslSocketFactory(ssl, (X509TrustManager) HttpUtil.getTrustManager()[0])
                    .hostnameVerifier(new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslSession) {
                            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                        }
                    })
                    .build();
        } catch (GeneralSecurityException e) {
            // On a GeneralSecurityException the error is only logged, client stays null, and
            // getInstance returns null.
            LogUtils.printException("glide image download GeneralSecurityException");
        }
    }

    public OkHttpClient getInstance() {
        return client;
    }
}
