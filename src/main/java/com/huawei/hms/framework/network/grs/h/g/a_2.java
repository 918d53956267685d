/*
 * Holds one shared strict hostname verifier and builds an SSL socket factory whose trust manager
 * is loaded from a keystore file in the app's assets. The verifier is fixed at class load, while
 * each call to a(Context) opens the asset and builds a new factory.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

public class a_2 {
    /**
     * Created once when the class loads and returned by every call to a(), so all callers share
     * this one verifier instance.
     */
    private static final HostnameVerifier a = new StrictHostnameVerifier();

    /**
     * create HostnameVerifier
     */
    public static HostnameVerifier a() {
        return a;
    }

    /**
     * Create SSLSocketFactory
     */
    public static SSLSocketFactory a(Context context) {
        try {
            // The asset name begins with whatever GrsApp's getBrand returns for the "/" argument,
            // followed by the keystore file name.
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");

            return new SecureSSLSocketFactory(new SecureX509TrustManager(inputStream,""));
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException exception) {
            // Any keystore read or TLS setup failure is rethrown as an unchecked AssertionError,
            // so callers never receive a null factory.
            throw new AssertionError(exception);
        }
    }
}
