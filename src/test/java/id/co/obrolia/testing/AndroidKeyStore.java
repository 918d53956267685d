package id.co.obrolia.testing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;

import okhttp3.tls.HeldCertificate;

/**
 * A stand-in for the Android keystore (the "AndroidKeyStore" provider, which Robolectric lacks), so that the Auth0
 * credentials store that the app's sign-in saves to can keep its keys: an in-memory key store, whose RSA key pairs its
 * key pair generator makes, each with a self-signed certificate, under the alias its KeyGenParameterSpec names.
 */
public final class AndroidKeyStore extends Provider {
    private static final char[] NONE = new char[0];
    private static final KeyStore KEYS;

    static {
        try {
            KEYS = KeyStore.getInstance("PKCS12");
            KEYS.load(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private AndroidKeyStore() {
        super("AndroidKeyStore", "1", "the Android keystore, in memory");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Registers the provider once a JVM. */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new AndroidKeyStore());
    }

    /** The key pair generator: RSA pairs, kept under the alias of the spec it is given. */
    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keySize, SecureRandom random) {
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        public KeyPair generateKeyPair() {
            HeldCertificate held = new HeldCertificate.Builder().rsa2048().build();
            return call(() -> {
                KEYS.setKeyEntry(alias, held.keyPair().getPrivate(), NONE, new Certificate[] {held.certificate()});
                return held.keyPair();
            });
        }
    }

    private interface Call<T> {
        T run() throws Exception;
    }

    private static <T> T call(Call<T> call) {
        try {
            return call.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key store: the in-memory store's entries; their password is not asked. */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return call(() -> KEYS.getKey(alias, NONE)); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return call(() -> KEYS.getCertificateChain(alias)); }
        @Override public Certificate engineGetCertificate(String alias) { return call(() -> KEYS.getCertificate(alias)); }
        @Override public Date engineGetCreationDate(String alias) { return call(() -> KEYS.getCreationDate(alias)); }
        @Override public Enumeration<String> engineAliases() { return call(KEYS::aliases); }
        @Override public boolean engineContainsAlias(String alias) { return call(() -> KEYS.containsAlias(alias)); }
        @Override public int engineSize() { return call(KEYS::size); }
        @Override public boolean engineIsKeyEntry(String alias) { return call(() -> KEYS.isKeyEntry(alias)); }
        @Override public boolean engineIsCertificateEntry(String alias) { return call(() -> KEYS.isCertificateEntry(alias)); }
        @Override public String engineGetCertificateAlias(Certificate cert) { return call(() -> KEYS.getCertificateAlias(cert)); }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            if (!engineContainsAlias(alias)) return null;
            return new KeyStore.PrivateKeyEntry((PrivateKey) engineGetKey(alias, NONE), engineGetCertificateChain(alias));
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            KEYS.setKeyEntry(alias, key, NONE, chain);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            KEYS.setKeyEntry(alias, key, chain);
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            KEYS.setCertificateEntry(alias, cert);
        }

        @Override
        public void engineDeleteEntry(String alias) throws KeyStoreException {
            KEYS.deleteEntry(alias);
        }
    }
}
