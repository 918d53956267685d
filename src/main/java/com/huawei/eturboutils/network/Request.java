/*
 * Holds the parts of a request that Signer reads: method, base URL, decoded query parameters,
 * headers, body and the key pair. setUrl strips the fragment and query and parses the query into a
 * multi-valued map; getHost and getPath derive from the stored base URL. The key, method and URL
 * setters reject empty input with NorthSignatureException. Signer canonicalises the header and
 * query maps.
 */
package com.huawei.eturboutils.network;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Request
 */
public class Request {
    /**
     * A Hashtable rejects null keys and values, so addHeader with a null value throws
     * NullPointerException.
     */
    private final Map<String, String> headers = new Hashtable<>();
    /**
     * Maps each decoded key to its values in order of appearance.
     */
    private final Map<String, List<String>> queryString = new Hashtable<>();
    private String appKey = null;
    private String secretKey = null;
    private String method = null;
    private String url = null;
    private String body = null;
    private boolean signBody = false;

    /**
     * Appends to any earlier list, so for "a=1&a=2" a=[1, 2] is kept.
     */
    private void addQueryStringParam(String key, String value) {
        List<String> values = queryString.containsKey(key) ? queryString.get(key) : new ArrayList<>();
        values.add(value);
        queryString.put(key, values);
    }

    /**
     * Example: "a=1&b&=x&c=%20" gives a=[1], b=[""], c=[" "], and the empty key is skipped. A
     * limit of 2 keeps "k=a=b" as value "a=b", and URLDecoder also turns "+" into a space.
     */
    private void subUrl(String url, int firstQuestionIndex) {
        String queryString = url.substring(firstQuestionIndex + 1);
        String[] params = queryString.split("&");
        for (int i = 0; i < params.length; i++) {
            String p = params[i];
            String key;
            String value;
            // limit为2，只分割一次
            String[] keyValue = p.split("=", 2);
            key = keyValue[0];
            if (keyValue.length > 1) {
                value = keyValue[1];
            } else {
                value = "";
            }
            // 空串，不处理
            if (StringUtil.isEmpty(key)) {
                continue;
            }


            try {
                key = URLDecoder.decode(key, "UTF-8");
                value = URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available on Java, so this throw is not expected in practice.
                throw new NorthSignatureException("decode query string error");
            }

            addQueryStringParam(key, value);
        }
    }

    /**
     * Keys are case-sensitive, and a repeated key replaces the earlier value.
     */
    public void addHeader(String key, String value) {
        // 对参数合法性进行校验
        if (StringUtil.isEmpty(key)) {
            return;
        }

        headers.put(key, value);
    }

    /**
     * get host
     *
     * @return String
     */
    public String getHost() {
        String uri = url;

        // remove scheme
        int schemeIndex = uri.indexOf("://");
        if (schemeIndex >= 0) {
            uri = uri.substring(schemeIndex + 3);
        }

        // remove path
        int pathIndex = uri.indexOf('/');
        if (pathIndex >= 0) {
            uri = uri.substring(0, pathIndex);
        }

        return uri;
    }

    /**
     * get path
     *
     * @return path
     */
    public String getPath() {
        String uri = url;

        // remove scheme
        int schemeIndex = uri.indexOf("://");
        if (schemeIndex >= 0) {
            uri = uri.substring(schemeIndex + 3);
        }

        int pathIndex = uri.indexOf('/');
        if (pathIndex >= 0) {
            uri = uri.substring(pathIndex);
        } else {
            uri = "/";
        }

        return uri;
    }

    public void setAppKey(String appKey) {
        if (StringUtil.isEmpty(appKey)) {
            throw new NorthSignatureException("appKey can not be empty");
        }
        this.appKey = appKey;
    }

    /**
     * set method
     *
     * @param method method
     */
    public void setMethod(String method) {
        if (TextUtils.isEmpty(method)) {
            throw new NorthSignatureException("method can not be empty");
        }
        this.method = method;
    }

    public void setSecrectKey(String secrectKey) {
        if (StringUtil.isEmpty(secrectKey)) {
            throw new NorthSignatureException("appSecrect can not be empty");
        }
        this.secretKey = secrectKey;
    }

    /**
     * @param url url
     */
    public void setUrl(String url) {
        // The parameter map is never cleared, so calling setUrl again adds the new query
        // parameters to the earlier ones.
        if (StringUtil.isEmpty(url)) {
            throw new NorthSignatureException("url can not be empty");
        }

        // remove fragment
        int fragmentIndex = url.indexOf('#');
        if (fragmentIndex >= 0) {
            url = url.substring(0, fragmentIndex);
        }

        // parse query string
        int firstQuestionIndex = url.indexOf('?');
        if (firstQuestionIndex >= 0) {
            subUrl(url, firstQuestionIndex);
            // 去掉queryString
            url = url.substring(0, firstQuestionIndex);
        }

        this.url = url;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, List<String>> getQueryStringParams() {
        return queryString;
    }

    public String getSecrectKey() {
        return secretKey;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSignBody() {
        return signBody;
    }

    /**
     * May stay null. Signer hashes the body only when no content-hash header is present.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public void setSignBody(boolean signBody) {
        this.signBody = signBody;
    }

}
