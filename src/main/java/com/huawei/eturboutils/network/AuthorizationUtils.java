/*
 * Builds a request from the URL, method, content type and a key/secret pair, adds a fixed set of
 * headers, and returns whatever string Signer.SIGN_INSTANCE.sign produces for it.
 */
package com.huawei.eturboutils.network;

public class AuthorizationUtils {

    public static String getNewAuthorization(String url, String httpRequestDate, String httpMethod, String contentType,
                                             String key, String secret) {
        Request request = new Request();
        request.setAppKey(key);
        request.setSecrectKey(secret);
        request.setUrl(url);
        request.setMethod(httpMethod);
        // The body is always null and Host is a fixed value, so only url, httpRequestDate,
        // httpMethod, contentType, key and secret change the request being signed.
        request.setBody(null);
        request.addHeader("X-Sdk-Date", httpRequestDate);
        request.addHeader("X-Sdk-Content-Sha256", "UNSIGNED-PAYLOAD");
        request.addHeader("Host", "northgateway");
        request.addHeader("Content-Type", contentType);
        return Signer.SIGN_INSTANCE.sign(request);
    }
}
