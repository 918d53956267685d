/*
 * Opens HTTP or HTTPS connections and percent-encodes strings. For HTTPS, getHttpURLConnection
 * builds a TLSv1.2 context around one shared trust manager and installs a hostname verifier bound
 * to the URL's host. The trust manager hands server-certificate checks to X509Utils. urlEncode
 * runs URLEncoder, rewrites four kinds of token in its output through getStringBuffer and
 * getReplacement, and then appends the unmatched tail.
 */
package com.huawei.eturboutils.network;

import com.huawei.eturboutils.logs.LogUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpUtil {
    private static final String DEFAULT_ENCODING = "UTF-8";
    /**
     * Matches the four tokens in URLEncoder output that urlEncode rewrites: a literal plus, a
     * literal asterisk, %7E and %2F. quote() keeps + and * from being read as regex operators.
     */
    private static final Pattern ENCODED_CHARACTERS_PATTERN = Pattern.compile(Pattern
            .quote("+") + "|" + Pattern.quote("*") + "|" + Pattern.quote("%7E") + "|"
            + Pattern.quote("%2F"));
    /**
     * A single shared array is used by every HTTPS connection opened here, and getTrustManager
     * returns it as is.
     */
    private static final TrustManager[] M_TRUST_MANAGER = new TrustManager[]{new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s)
                throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // X509Utils.checkServerCertificate decides trust for the server chain; a
            // CertificateException thrown from it makes the TLS handshake fail.
            X509Utils.checkServerCertificate(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }};

    public static HttpURLConnection getHttpURLConnection(URL url) throws IOException {

        HttpURLConnection connection = null;
        // The protocol is compared in upper case with a fixed locale, so "https" and "HTTPS" both
        // take this branch whatever the device's default locale is.
        if (url.getProtocol().toUpperCase(Locale.ENGLISH).equals("HTTPS")) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null key managers mean no client certificate is offered, and only the shared
                // trust manager is installed.
                sslContext.init(null, M_TRUST_MANAGER, new SecureRandom());

                HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
                // The verifier accepts only a name exactly equal to this url's host (String.equals
                // is case-sensitive), and only when the platform verifier matches the certificate to it.
                conn.setHostnameVerifier(getHostNameVerifier(url.getHost()));
                conn.setSSLSocketFactory(sslContext.getSocketFactory());
                connection = conn;
            } catch (NoSuchAlgorithmException e) {
                // If TLSv1.2 is unavailable or init fails, the error is only logged and the method
                // returns null, so callers must check the result.
                LogUtils.printException("HttpUtil NoSuchAlgorithmException");
            } catch (KeyManagementException e) {
                LogUtils.printException("HttpUtil KeyManagementException");
            }
        } else {
            // Non-HTTPS URLs are opened without any TLS settings, and the result is cast to
            // HttpURLConnection.
            connection = (HttpURLConnection) url.openConnection();
        }
        // The connection is only opened, not connected; the caller still sets the method and
        // headers and starts the request.
        return connection;
    }

    /**
     * Maps one matched token to its replacement. %2F becomes a slash only when keepPathSlash is
     * true; otherwise it is returned unchanged.
     */
    private static String getReplacement(boolean keepPathSlash, String match) {
        String replacement = match;
        if ("+".equals(match)) {
            replacement = "%20";
        } else if ("*".equals(match)) {
            replacement = "%2A";
        } else if ("%7E".equals(match)) {
            replacement = "~";
        } else if ((keepPathSlash) && ("%2F".equals(match))) {
            replacement = "/";
        }
        return replacement;
    }

    /**
     * Appends the text before each match plus its replacement; the replacements contain no $ or
     * backslash, so appendReplacement copies them literally. Text after the last match is not
     * added here, so urlEncode must call appendTail afterwards.
     */
    private static StringBuffer getStringBuffer(boolean keepPathSlash, String encoded, Matcher matcher) {
        StringBuffer buffer = new StringBuffer(encoded.length());
        while (matcher.find()) {
            String replacement = getReplacement(keepPathSlash, matcher.group(0));
            matcher.appendReplacement(buffer, replacement);
        }
        return buffer;
    }


    /**
     * Example: "a b/c~" comes out of URLEncoder as "a+b%2Fc%7E", then becomes "a%20b/c~" with
     * keepPathSlash true or "a%20b%2Fc~" with false. A null value yields an empty string.
     */
    public static String urlEncode(String value, boolean keepPathSlash) {
        if (value == null) {
            return "";
        }
        try {
            String encoded = URLEncoder.encode(value, DEFAULT_ENCODING);
            Matcher matcher = ENCODED_CHARACTERS_PATTERN.matcher(encoded);
            StringBuffer buffer = getStringBuffer(keepPathSlash, encoded, matcher);
            matcher.appendTail(buffer);
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {

            // Every Java platform must support UTF-8, but the checked exception is still rethrown
            // as the unchecked NorthSignatureException.
            throw new NorthSignatureException("encoding error");
        }
    }

    private static HostnameVerifier getHostNameVerifier(String host) {
        final String urlHost = host;
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostName, SSLSession session) {
                return hostName.equals(urlHost)
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(urlHost, session);
            }
        };
    }

    /**
     * Returns the shared array itself, so a change to its elements affects every HTTPS connection
     * opened afterwards.
     */
    public static TrustManager[] getTrustManager() {
        return M_TRUST_MANAGER;
    }


}
