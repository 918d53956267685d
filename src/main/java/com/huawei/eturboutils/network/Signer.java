/*
 * Computes and checks HMAC-SHA256 Authorization values for a Request. sign builds a canonical
 * request from the method, canonical path, sorted encoded query, every header sorted
 * case-insensitively and a content hash. It then hashes that into a string to sign together with
 * the X-Sdk-Date value, computes the HMAC with the secret key's bytes and formats the header.
 * verify parses the incoming header, rebuilds it over the headers it lists and compares the two
 * strings. The two constants differ only in the header-name spelling used for case-sensitive
 * lookups.
 */
package com.huawei.eturboutils.network;

import com.huawei.eturboutils.logs.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名
 */
public enum Signer {
    /**
     * Request headers are looked up by exact name, so use the constant whose spelling matches the
     * names stored in the Request.
     */
    SIGN_INSTANCE("X-Sdk-Date", "X-Sdk-Content-Sha256", "Authorization", "Host"),
    VERIFY_INSTANCE("x-sdk-date", "x-sdk-content-sha256", "authorization",
            "host");

    private static final String SDK_SIGNING_ALGORITHM = "SDK-HMAC-SHA256";
    private static final String LINE_SEPARATOR = "\n";

    /**
     * Group 2 is the semicolon list of signed headers and group 3 the signature in word
     * characters; find() allows text before the algorithm name.
     */
    private final Pattern AUTHORIZATION_PATTERN =
            Pattern.compile(SDK_SIGNING_ALGORITHM
                    + "\\s+Access=([^,]+),\\s?SignedHeaders=([^,]+),\\s?Signature=(\\w+)");

    private final String X_SDK_DATE;
    private final String X_SDK_CONTENT_SHA256;
    private final String AUTHORIZATION;
    private final String HOST;

    Signer(String xSdkDate, String xSdkContentSha256, String authorization, String host) {
        X_SDK_DATE = xSdkDate;
        X_SDK_CONTENT_SHA256 = xSdkContentSha256;
        AUTHORIZATION = authorization;
        HOST = host;
    }

    /**
     * The byte argument receives the HMAC result, not a key. Output form: "SDK-HMAC-SHA256
     * Access=k, SignedHeaders=host;x-sdk-date, Signature=<hex>".
     */
    private String buildAuthorizationHeader(String[] signedHeaders, byte[] derivedSigningKey,
            String appKey) {
        String credential = "Access=" + appKey;
        String signedHeadersString = "SignedHeaders=" + getSignedHeadersString(signedHeaders);
        String signatureString = "Signature=" + StringUtil.toHex(derivedSigningKey);

        return SDK_SIGNING_ALGORITHM + " " + credential + ", " + signedHeadersString + ", "
                + signatureString;
    }

    /**
     * A content-hash header value such as "UNSIGNED-PAYLOAD", which OkHttpManager sets, is used as
     * is; otherwise the result is the lowercase-hex-free SHA-256 hex of the body as produced by
     * StringUtil.toHex.
     */
    private String calculateContentHash(Request request) {
        String contentSha256_1 = getHeader(request, X_SDK_CONTENT_SHA256);
        if (contentSha256_1 == null) {
            byte[] hash = hash(request.getBody());
            byte[] hashValue = hash.clone();
            contentSha256_1 = StringUtil.toHex(hashValue);
        }
        return contentSha256_1;
    }

    private byte[] computeSignature(String stringToSign, byte[] signingKey) {
        byte[] strToSign = new byte[0];
        try {
            strToSign = stringToSign.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.printException("computeSignature UnsupportedEncodingException");
        }
        return sign(strToSign, signingKey);
    }

    /**
     * Six parts joined by "\n". The header block already ends in "\n", so a blank line precedes
     * the signed-header list. Example:
     * "POST\n/a/b/\n\nhost:h\nx-sdk-date:d\n\nhost;x-sdk-date\nUNSIGNED-PAYLOAD".
     */
    private String createCanonicalRequest(Request request, String[] signedHeaders,
            String contentSha256_1) {
        String httpRequestMethod = request.getMethod();
        String canonicalizedResourcePath = getCanonicalizedResourcePath(request.getPath());
        String canonicalizedQueryString =
                getCanonicalizedQueryString(request.getQueryStringParams());
        String canonicalizedHeaderString = getCanonicalizedHeaderString(request, signedHeaders);
        String signedHeadersString = getSignedHeadersString(signedHeaders);

        return new StringBuffer().append(httpRequestMethod).append(LINE_SEPARATOR)
                .append(canonicalizedResourcePath).append(LINE_SEPARATOR)
                .append(canonicalizedQueryString).append(LINE_SEPARATOR)
                .append(canonicalizedHeaderString).append(LINE_SEPARATOR)
                .append(signedHeadersString).append(LINE_SEPARATOR)
                .append(contentSha256_1).toString();
    }

    /**
     * Three lines: the algorithm name, the date value and the SHA-256 hex of the canonical
     * request.
     */
    private String createStringToSign(String canonicalRequest, String dataTime) {
        StringBuilder stringToSign = new StringBuilder();
        stringToSign.append(SDK_SIGNING_ALGORITHM);
        stringToSign.append(LINE_SEPARATOR);
        stringToSign.append(dataTime);
        stringToSign.append(LINE_SEPARATOR);
        stringToSign.append(StringUtil.toHex(hash(canonicalRequest)));
        return stringToSign.toString();
    }

    /**
     * No derivation step: the key is simply the secret's UTF-8 bytes.
     */
    private byte[] deriveSigningKey(String appSecrect) {
        byte[] signingKey = new byte[0];
        try {
            signingKey = appSecrect.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.printException("deriveSigningKey UnsupportedEncodingException");
        }

        return signingKey;
    }

    /**
     * Keeps the order given in the Authorization header but uses the request's own spelling of
     * each name, so later exact lookups succeed; listed names missing from the request are
     * dropped.
     */
    private String[] findSignedHeaders(String[] signedHeadersToFind,
            Map<String, String> requestHeaders) {
        List<String> signedHeaders = new ArrayList<String>();
        for (String sh : signedHeadersToFind) {
            for (String header : requestHeaders.keySet()) {
                if (sh.equalsIgnoreCase(header)) {
                    signedHeaders.add(header);
                    break;
                }
            }
        }
        return signedHeaders.toArray(new String[] {});
    }

    /**
     * Each line is a lowercased name, a colon and the trimmed value; a missing value gives just
     * "name:".
     */
    private String getCanonicalizedHeaderString(Request request, String[] signedHeaders) {
        Map<String, String> headers = request.getHeaders();
        StringBuilder canonicalizedHeaderString = new StringBuilder();
        for (String header : signedHeaders) {
            String key = header.toLowerCase(Locale.ENGLISH);
            String value = headers.get(header);
            canonicalizedHeaderString.append(key);
            canonicalizedHeaderString.append(":");
            if (value != null) {
                canonicalizedHeaderString.append(value.trim());
            }
            canonicalizedHeaderString.append(LINE_SEPARATOR);
        }

        return canonicalizedHeaderString.toString();
    }

    //CHECKSTYLE:OFF

    private String getCanonicalizedQueryString(Map<String, List<String>> parameters) {
        SortedMap<String, List<String>> sorted =
                new TreeMap<>();
        Iterator<Map.Entry<String, List<String>>> pairs =
                parameters.entrySet().iterator();
        while (pairs.hasNext()) {
            Map.Entry<String, List<String>> pair = pairs.next();
            String key = pair.getKey();
            List<String> values = pair.getValue();
            key = HttpUtil.urlEncode(key, false);
            List<String> encodedValues = new ArrayList<>(values.size());
            for (String value : values) {
                encodedValues.add(HttpUtil.urlEncode(value, false));
            }
            Collections.sort(encodedValues);
            sorted.put(key, encodedValues);
        }
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, List<String>>> pairs2 = sorted.entrySet().iterator();
        while (pairs2.hasNext()) {
            Map.Entry<String, List<String>> pair = pairs2.next();
            List<String> values = pair.getValue();
            for (String value : values) {
                if (builder.length() > 0) {
                    builder.append("&");
                }
                builder.append(pair.getKey()).append("=").append(value);
            }
        }
        return builder.toString();
    }

    //CHECKSTYLE:ON

    private String getCanonicalizedResourcePath(String resourcePath) {
        if (resourcePath == null || resourcePath.isEmpty()) {
            return "/";
        }

        String value = resourcePath;

        try {
            URI uri = new URI(resourcePath);
            value = uri.getPath();
        } catch (URISyntaxException e) {
            return resourcePath;
        }

        String encodedPath = HttpUtil.urlEncode(value, true);
        if (!encodedPath.startsWith("/")) {
            encodedPath = "/".concat(encodedPath);
        }

        if (!encodedPath.endsWith("/")) {
            encodedPath = encodedPath.concat("/");
        }
        return encodedPath;
    }

    private String getHeader(Request request, String headerName) {

        return request.getHeaders().get(headerName);
    }

    /**
     * Signs every header present, sorted case-insensitively: Host, x-sdk-date and Authorization
     * would come out as Authorization, Host, x-sdk-date.
     */
    private String[] getSignedHeaders(Request request) {
        String[] headersArr = request.getHeaders().keySet().toArray(new String[] {});
        Arrays.sort(headersArr, String.CASE_INSENSITIVE_ORDER);

        return headersArr;
    }

    /**
     * Joins lowercased names with ";", for example "host;x-sdk-date".
     */
    private String getSignedHeadersString(String[] signedHeaders) {
        StringBuilder builder = new StringBuilder();
        for (String header : signedHeaders) {
            if (builder.length() > 0) {
                builder.append(";");
            }
            builder.append(header.toLowerCase(Locale.ENGLISH));
        }
        return builder.toString();
    }

    /**
     * Returns an empty array instead of throwing when hashing fails.
     */
    private byte[] hash(String text) {
        byte[] hashImage = new byte[0];
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(text.getBytes("UTF-8"));
            hashImage = md.digest();
        } catch (Exception ex) {
            return hashImage;
        }
        return hashImage;
    }

    /**
     * Applies the same key derivation and HMAC as signing to an arbitrary message.
     */
    public byte[] getHmacSha256(String message, String secretKey) {
        byte[] derivedSigningKey = deriveSigningKey(secretKey);
        return computeSignature(message, derivedSigningKey);
    }

    //CHECKSTYLE:OFF

    public String sign(Request request) {
        // Reads the date by the literal name "X-Sdk-Date" rather than X_SDK_DATE; if it is absent,
        // StringBuilder writes "null" into the string to sign.
        String dataTime = request.getHeaders().get("X-Sdk-Date");
        String contentSha256_1 = calculateContentHash(request);
        String[] signedHeaders = getSignedHeaders(request);
        String canonicalRequest =
                createCanonicalRequest(request, signedHeaders, contentSha256_1);
        String stringToSign = createStringToSign(canonicalRequest, dataTime);
        byte[] derivedSigningKey = deriveSigningKey(request.getSecrectKey());
        byte[] signBytes = computeSignature(stringToSign, derivedSigningKey);
        String authValue = buildAuthorizationHeader(signedHeaders, signBytes, request.getAppKey());
        return authValue;
    }

    //CHECKSTYLE:ON

    //CHECKSTYLE:OFF

    public boolean verify(Request request) {
        // A missing Authorization header is matched as "", fails find() and throws.
        String dataTime = getHeader(request, X_SDK_DATE);
        String authValueInRequest = getHeader(request, AUTHORIZATION);
        Matcher matcher = AUTHORIZATION_PATTERN.matcher(authValueInRequest == null ? "" : authValueInRequest);
        if (!matcher.find()) {
            throw new NorthSignatureException("invalid authorization header");
        }
        String contentSha256_1 = calculateContentHash(request);
        String[] signedHeaders =
                findSignedHeaders(matcher.group(2).split(";"), request.getHeaders());
        String canonicalRequest =
                createCanonicalRequest(request, signedHeaders, contentSha256_1);

        String stringToSign = createStringToSign(canonicalRequest, dataTime);
        byte[] derivedSigningKey = deriveSigningKey(request.getSecrectKey());
        byte[] signBytes = computeSignature(stringToSign, derivedSigningKey);
        String authValue = buildAuthorizationHeader(signedHeaders, signBytes, request.getAppKey());
        // Compares whole strings, so the incoming header must match exactly, including Access and
        // ", " after each comma, even though the pattern also accepts no space there.
        return authValue.equals(authValueInRequest);
    }

    //CHECKSTYLE:ON

    private byte[] sign(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (InvalidKeyException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
