/*
 * Verifies HTTPS hostnames by passing each hostname and session to the default verifier of
 * HttpsURLConnection.
 */
package util;

import javax.net.ssl.HostnameVerifier;

import network.NetworkClient;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class StandardHostnameVerifier implements HostnameVerifier {

	public StandardHostnameVerifier(NetworkClient client) {}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
