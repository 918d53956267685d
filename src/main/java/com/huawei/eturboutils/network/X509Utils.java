package com.huawei.eturboutils.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks a server certificate chain in three stages: each certificate's validity dates, the
 * platform trust store, and then CA flags on the last certificate.
 */
public class X509Utils
{
    /**
     * checkServerCertificate
     *
     * @param defCerts certificates
     * @param authType authType
     * @throws CertificateException CertificateException
     */
    public static void checkServerCertificate(X509Certificate[] defCerts, String authType) throws CertificateException {
        // basic check; checks if the given certificates are expired and valid
        for (final X509Certificate defCert : defCerts) {
            // Throws if any certificate is expired or not yet valid, before any trust check runs.
            defCert.checkValidity();
        }

        // verifies the chain signatures against the platform's trusted anchors
        getDefaultTrustManager().checkServerTrusted(defCerts, authType);

        // checks if the root certificate can be trusted
        if (defCerts.length > 1) {
            // The last array element is treated as the root; a single-certificate chain skips the
            // CA checks below.
            X509Certificate rootCertificate = defCerts[defCerts.length - 1];

            // the root certificate must be a CA
            if (rootCertificate.getBasicConstraints() == -1) {
                throw new CertificateException("The root CA has no CA attribute");
            }

            boolean[] keyUsage = rootCertificate.getKeyUsage();
            // In the array from getKeyUsage, index 5 is keyCertSign and index 6 is cRLSign.
            if (keyUsage == null || !keyUsage[5]) {
                throw new CertificateException("The root CA's keyusage has not value keyCertSign");
            }
            if (!keyUsage[6]) {
                throw new CertificateException("The root CA's keyusage has not value cRLSign");
            }
        }
    }

    private static X509TrustManager getDefaultTrustManager() throws CertificateException {
        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (final TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached when the factory returns no X509TrustManager.
        throw new CertificateException("No default X509TrustManager available");
    }
}
