package id.co.obrolia.testing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * The chat's API host (https://api.gameportal.example, fixed in the chat's Retrofit, which each chat component
 * builds anew) served by a mock server: the default proxy selector sends that host's connections to the server,
 * which opens the tunnel and answers over TLS with a certificate for the host, trusted through the trust store
 * properties. Close it at the test's end.
 */
public final class ChatApi implements AutoCloseable {
    public static final String HOST = "api.gameportal.example";

    private final MockWebServer server = new MockWebServer();
    private final ProxySelector previous = ProxySelector.getDefault();

    /** Starts serving: answer gets each request (path from /api/chat/...). */
    public ChatApi(Function<RecordedRequest, MockResponse> answer) throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                return answer.apply(request);
            }

            @Override
            public MockResponse peek() { // the tunnel ends with the CONNECT's answer
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start();
        File store = File.createTempFile("chat-trust", ".p12");
        store.deleteOnExit();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setCertificateEntry("chat", certificate.certificate());
        try (FileOutputStream out = new FileOutputStream(store)) {
            keys.store(out, "secret".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(HOST.equals(uri.getHost()) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @Override
    public void close() throws IOException {
        ProxySelector.setDefault(previous);
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStoreType");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        server.shutdown();
    }
}
